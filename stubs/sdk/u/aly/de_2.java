// Stand-in for the Umeng analytics SDK's internal u.aly.de_2 (no registry serves it): the protocol the schemes read and write through; compile-only.
package u.aly;

import java.nio.ByteBuffer;

public abstract class de_2 {
	// writing
	public abstract void a(dj struct) throws cl;

	public abstract void b() throws cl;

	public abstract void a(cz field) throws cl;

	public abstract void c() throws cl;

	public abstract void d() throws cl;

	public abstract void a(db map) throws cl;

	public abstract void e() throws cl;

	public abstract void a(da list) throws cl;

	public abstract void f() throws cl;

	public abstract void a(int value) throws cl;

	public abstract void a(long value) throws cl;

	public abstract void a(String value) throws cl;

	public abstract void a(ByteBuffer value) throws cl;

	// reading
	public abstract dj j() throws cl;

	public abstract void k() throws cl;

	public abstract cz l() throws cl;

	public abstract void m() throws cl;

	public abstract db n() throws cl;

	public abstract void o() throws cl;

	public abstract da p() throws cl;

	public abstract void q() throws cl;

	public abstract int w() throws cl;

	public abstract long x() throws cl;

	public abstract String z() throws cl;

	public abstract ByteBuffer A() throws cl;
}
