// Stand-in for ShareSDK's Wechat platform (Mob; no registry serves it): its name, for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
