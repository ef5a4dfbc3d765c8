/*
 * Reads and writes a bm struct field by field through a de_2 protocol, with a header giving an id
 * and a type code before each field. Field 1 is a map from String keys to bl values, field 2 a
 * list of bk elements, and field 3 a value read with z(); nested values read and write themselves
 * through their own a and b methods. readFields and writeFields do the work, and the inherited a
 * and b cast the cf argument to bm and forward to them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import u.aly.bk;
import u.aly.bl;
import u.aly.bm;
import u.aly.cf;
import u.aly.cl;
import u.aly.cz;
import u.aly.da;
import u.aly.db;
import u.aly.de_2;
import u.aly.dh;
import u.aly.do_;

public class MapListStandardScheme extends do_ {
	MapListStandardScheme() {
		;
	}

	/**
	 * Loops over field headers until one has a type code b of 0. Unknown ids, and known ids whose
	 * type code is not the expected one, go to dh.a with that code instead of being stored. No
	 * field is required here, so an empty struct leaves a, b and c as they were.
	 */
	public void readFields(de_2 protocol, bm struct) throws cl {
		protocol.j();
        while(true) {
            cz schemeField = protocol.l();
            if(schemeField.b == 0) {
            	break;
            }

            switch(schemeField.c) {
            case 1:
            	if(schemeField.b == 13) {
            		db map = protocol.n();
                    // Capacity is twice the announced count; for 5 entries that is 10, which
                    // HashMap rounds to a 16-slot table whose 12-entry threshold holds all 5
                    // without a resize.
                    struct.a = new HashMap(2 * map.c);

                    for(int i = 0; i < map.c; ++i) {
                        String key = protocol.z();
                        bl value = new bl();
                        value.a(protocol);
                        // A repeated key replaces the earlier value, so the map can end up with
                        // fewer entries than the count.
                        struct.a.put(key, value);
                    }

                    protocol.o();
                    struct.a(true);
            	} else {
            		dh.a(protocol, schemeField.b);
            	}
            	break;
            case 2:
                if(schemeField.b == 15) {
                    da list = protocol.p();
                    struct.b = new ArrayList(list.b);

                    for(int i = 0; i < list.b; ++i) {
                        bk element = new bk();
                        element.a(protocol);
                        struct.b.add(element);
                    }

                    protocol.q();
                    struct.b(true);
                } else {
                    dh.a(protocol, schemeField.b);
                }
                break;
            case 3:
                if(schemeField.b == 11) {
                    struct.c = protocol.z();
                    struct.c(true);
                } else {
                    dh.a(protocol, schemeField.b);
                }
                break;
            default:
            	dh.a(protocol, schemeField.b);
            }

            protocol.m();
        }

        protocol.k();
        struct.o();
	}
	
	@Override
	public void a(de_2 protocol, cf struct) throws cl {
		this.writeFields(protocol, (bm)struct);
	}

	public void writeFields(de_2 protocol, bm struct) throws cl {
        // o() runs before anything is written, just as readFields calls it after the last field.
        struct.o();
        protocol.a(bm.q());
        if(struct.a != null) {
            protocol.a(bm.r());
            protocol.a(new db((byte)11, (byte)12, struct.a.size()));
            Map.Entry entry = null;
            Iterator iterator = struct.a.entrySet().iterator();

            while(iterator.hasNext()) {
                entry = (Map.Entry)iterator.next();
                protocol.a((String)entry.getKey());
                ((bl)entry.getValue()).b(protocol);
            }

            protocol.e();
            protocol.c();
        }

        // Unlike the map, the list and field 3 each need a non-null value plus a true result from
        // k() or n() respectively.
        if(struct.b != null && struct.k()) {
            protocol.a(bm.s());
            protocol.a(new da((byte)12, struct.b.size()));
            Iterator listIterator = struct.b.iterator();

            while(listIterator.hasNext()) {
                bk element = (bk)listIterator.next();
                element.b(protocol);
            }

            protocol.f();
            protocol.c();
        }

        if(struct.c != null && struct.n()) {
            protocol.a(bm.t());
            protocol.a(struct.c);
            protocol.c();
        }

        protocol.d();
        protocol.b();
	}

	@Override
	public void b(de_2 protocol, cf struct) throws cl {
		this.readFields(protocol, (bm)struct);
	}
}
