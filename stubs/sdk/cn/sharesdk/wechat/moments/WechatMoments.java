// Stand-in for ShareSDK's WechatMoments platform (Mob; no registry serves it): its name, for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
