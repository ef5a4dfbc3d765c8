// Stand-in for ShareSDK's QZone platform (Mob; no registry serves it): its name, for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {
	public static final String NAME = "QZone";
}
