/*
 * Compact reader and writer for a bl struct. Fields a, b and c are written in that fixed order,
 * with no headers and no optional bitset, so both sides must use the same order.
 */
package unnamed;

import u.aly.bl;
import u.aly.cf;
import u.aly.cl;
import u.aly.de_2;
import u.aly.dk;
import u.aly.dp;

public class VersionedTupleScheme extends dp {
	VersionedTupleScheme() {
		;
	}

	@Override
	public void a(de_2 protocol, cf struct) throws cl {
		writeTuple(protocol, (bl)struct);
	}

	public void writeTuple(de_2 prot, bl struct) throws cl {
        dk oprot = (dk)prot;
        oprot.a(struct.a);
        oprot.a(struct.b);
        oprot.a(struct.c);
	}

	@Override
	public void b(de_2 protocol, cf struct) throws cl {
		readTuple(protocol, (bl)struct);
	}

	public void readTuple(de_2 prot, bl struct) throws cl {
        dk iprot = (dk)prot;
        // Reads in the same a, b, c order that writeTuple used, and marks each field as set.
        struct.a = iprot.z();
        struct.a(true);
        struct.b = iprot.x();
        struct.b(true);
        struct.c = iprot.w();
        struct.c(true);
	}
}
