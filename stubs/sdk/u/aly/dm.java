// Stand-in for the Umeng analytics SDK's internal u.aly.dm (no registry serves it): a scheme, a(...) writes a struct and b(...) reads it.
package u.aly;

public interface dm {
	void a(de_2 protocol, cf struct) throws cl;

	void b(de_2 protocol, cf struct) throws cl;
}
