// Stand-in for ShareSDK's m.framework Data utilities (Mob; no registry serves it): byteToHex only.
package m.framework.utils;

public class Data {
	/** Lower-case hex of the bytes; "" for none. */
	public static String byteToHex(byte[] data) {
		StringBuilder builder = new StringBuilder();
		if (data != null) {
			for (byte b : data) {
				builder.append(String.format("%02x", b & 0xff));
			}
		}
		return builder.toString();
	}
}
