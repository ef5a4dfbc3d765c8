/*
 * Compact reader and writer for a bk struct with no field headers. Fields a, c and d are written
 * in fixed order, followed by a one-bit set telling whether the optional b follows. Reader and
 * writer must agree on this order exactly, because nothing on the wire names the fields.
 */
package unnamed;

import java.util.BitSet;

import u.aly.bk;
import u.aly.cf;
import u.aly.cl;
import u.aly.de_2;
import u.aly.dk;
import u.aly.dp;

public class TimestampTupleScheme extends dp {
	TimestampTupleScheme() {
		;
	}

	@Override
	public void a(de_2 protocol, cf struct) throws cl {
		this.writeTuple(protocol, (bk)struct);
	}

	public void writeTuple(de_2 prot, bk struct) throws cl {
        // The cast means any de_2 that is not a dk throws ClassCastException.
        dk oprot = (dk)prot;
        oprot.a(struct.a);
        oprot.a(struct.c);
        oprot.a(struct.d);
        BitSet optionals = new BitSet();
        if (struct.h()) {
            optionals.set(0);
        }
        // Writes a bitset of width 1. For example, when h() is true, bit 0 is on and b is written
        // right after it.
        oprot.a(optionals, 1);
        if (struct.h()) {
            oprot.a(struct.b);
        }
	}
	
	@Override
	public void b(de_2 protocol, cf struct) throws cl {
		this.readTuple(protocol, (bk)struct);
	}
	
	public void readTuple(de_2 prot, bk struct) throws cl {
        dk iprot = (dk)prot;
        struct.a = iprot.z();
        struct.a(true);
        struct.c = iprot.z();
        struct.c(true);
        struct.d = iprot.x();
        struct.d(true);
        // Reads the one-bit set that writeTuple wrote; b is read only when bit 0 is on.
        BitSet incoming = iprot.b(1);
        if (incoming.get(0)) {
            struct.b = iprot.z();
            struct.b(true);
        }
	}
}
