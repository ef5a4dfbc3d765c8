/*
 * Reads and writes a bk struct field by field, where each field on the wire carries a type code
 * and an id. The reader maps ids 1 to 4 onto fields a to d, skips unknown or mistyped fields, and
 * stops at type code 0. It then requires ts, which it checks through struct.n(). The writer calls
 * struct.o() first, writes a, b and c only when present, and always writes d.
 */
package unnamed;

import u.aly.bk;
import u.aly.cf;
import u.aly.cl;
import u.aly.cz;
import u.aly.de_2;
import u.aly.df;
import u.aly.dh;
import u.aly.do_;

public class TimestampStandardScheme extends do_ {
	TimestampStandardScheme() {
		;
	}
	
	public void readFields(de_2 protocol, bk struct) throws cl {
        // Opens the struct; it pairs with protocol.k() after the field loop.
        protocol.j();
        while (true) {
            cz schemeField = protocol.l();
            // A field header with type code 0 marks the end of the struct.
            if (schemeField.b == 0) {
                break;
            }
            switch (schemeField.c) {
            case 1:
                // A known id with an unexpected type code is consumed through dh.a rather than
                // rejected. For example, id 1 arriving with code 10 is skipped and a stays unset.
                if (schemeField.b != 11) {
                    dh.a(protocol, schemeField.b);
                    break;
                } else {
                    struct.a = protocol.z();
                    // Marks a as set, so later presence checks see that it was read.
                    struct.a(true);
                    break;
                }
            case 2:
                if (schemeField.b != 11) {
                    dh.a(protocol, schemeField.b);
                    break;
                } else {
                    struct.b = protocol.z();
                    struct.b(true);
                    break;
                }
            case 3:
                if (schemeField.b != 11) {
                    dh.a(protocol, schemeField.b);
                    break;
                } else {
                    struct.c = protocol.z();
                    struct.c(true);
                    break;
                }
            case 4:
                if (schemeField.b != 10) {
                    dh.a(protocol, schemeField.b);
                    break;
                } else {
                    struct.d = protocol.x();
                    struct.d(true);
                    break;
                }
            // Unknown ids are skipped, so data carrying extra fields still reads.
            default:
                dh.a(protocol, schemeField.b);
                break;
            }
            // Closes each field before the next header is read.
            protocol.m();
        }
        protocol.k();
        // The ts check runs only after the whole struct has been consumed; struct.o() follows only
        // when it passes.
        if (!struct.n()) {
            throw new df("Required field 'ts' was not found in serialized data! Struct: " + toString());
        } else {
            struct.o();
            return;
        }
	}

	@Override
	public void a(de_2 protocol, cf struct) throws cl {
		writeFields(protocol, (bk)struct);
	}

	public void writeFields(de_2 protocol, bk struct) throws cl {
        // struct.o() runs before anything is written, matching its use at the end of readFields.
        struct.o();
        protocol.a(bk.q());
        if (struct.a != null) {
            protocol.a(bk.r());
            protocol.a(struct.a);
            protocol.c();
        }
        // b is written only when it is non-null and h() is true, whereas a and c need only be
        // non-null.
        if (struct.b != null && struct.h()) {
            protocol.a(bk.s());
            protocol.a(struct.b);
            protocol.c();
        }
        if (struct.c != null) {
            protocol.a(bk.t());
            protocol.a(struct.c);
            protocol.c();
        }
        // d has no presence check and is always written.
        protocol.a(bk.u());
        protocol.a(struct.d);
        protocol.c();
        protocol.d();
        protocol.b();
	}

	@Override
	public void b(de_2 protocol, cf struct) throws cl {
		readFields(protocol, (bk)struct);
	}
}
