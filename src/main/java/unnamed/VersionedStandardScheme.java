/*
 * Reads and writes a bl struct field by field. The reader maps ids 1 to 3 onto fields a, b and c,
 * and skips unknown or mistyped fields. It then requires both ts and version before calling
 * struct.l(). The writer calls struct.l() first, writes a only when it is non-null, and always
 * writes b and c.
 */
package unnamed;

import u.aly.bl;
import u.aly.cf;
import u.aly.cl;
import u.aly.cz;
import u.aly.de_2;
import u.aly.df;
import u.aly.dh;
import u.aly.do_;

public class VersionedStandardScheme extends do_ {
	VersionedStandardScheme() {
		;
	}

	public void readFields(de_2 protocol, bl struct) throws cl {
		protocol.j();
        while(true) {
            cz schemeField = protocol.l();
            // Type code 0 ends the struct.
            if(schemeField.b == 0) {
            	break;
            }

            switch(schemeField.c) {
            case 1:
            	// Id 1 is taken only with type code 11; any other code is skipped through dh.a.
            	if(schemeField.b == 11) {
                    struct.a = protocol.z();
                    struct.a(true);
                } else {
                    dh.a(protocol, schemeField.b);
                }
            	break;
            case 2:
            	if(schemeField.b == 10) {
                    struct.b = protocol.x();
                    struct.b(true);
                } else {
                    dh.a(protocol, schemeField.b);
                }
            	break;
            case 3:
            	if(schemeField.b == 8) {
                    struct.c = protocol.w();
                    struct.c(true);
                } else {
                    dh.a(protocol, schemeField.b);
                }
            	break;
            // Unknown ids are skipped, so data carrying extra fields still reads.
            default:
            	dh.a(protocol, schemeField.b);
            }

            protocol.m();
        }

        protocol.k();
        // Both required checks run after the whole struct has been consumed, with ts checked
        // before version.
        if(!struct.h()) {
            throw new df("Required field \'ts\' was not found in serialized data! Struct: " + this.toString());
        } else if(!struct.k()) {
            throw new df("Required field \'version\' was not found in serialized data! Struct: " + this.toString());
        } else {
            struct.l();
        }
	}

	@Override
	public void a(de_2 protocol, cf struct) throws cl {
		this.writeFields(protocol, (bl)struct);
	}

	public void writeFields(de_2 protocol, bl struct) throws cl {
		// struct.l() runs before anything is written.
		struct.l();
        protocol.a(bl.m());
        if(struct.a != null) {
            protocol.a(bl.n());
            protocol.a(struct.a);
            protocol.c();
        }

        // b and c have no presence check and are always written.
        protocol.a(bl.o());
        protocol.a(struct.b);
        protocol.c();
        protocol.a(bl.q());
        protocol.a(struct.c);
        protocol.c();
        protocol.d();
        protocol.b();
	}

	@Override
	public void b(de_2 protocol, cf struct) throws cl {
		this.readFields(protocol, (bl)struct);
	}
}
