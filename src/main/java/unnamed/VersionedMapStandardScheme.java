/*
 * Reads and writes a bn struct as headed fields. Field 1 is a map from String keys to bo values,
 * the struct the TimestampRecord schemes handle, and each value goes through bo's own a and b.
 * Field 2 is read with w() and field 3 with z(). Only version is required on read, checked with
 * i() after the end header. The writer always emits field 2, but the map and field 3 only when
 * non-null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import u.aly.bn;
import u.aly.bo;
import u.aly.cf;
import u.aly.cl;
import u.aly.cz;
import u.aly.db;
import u.aly.de_2;
import u.aly.df;
import u.aly.dh;
import u.aly.do_;

public class VersionedMapStandardScheme extends do_ {
  VersionedMapStandardScheme() {
  }

  public void read(de_2 iprot, bn struct) throws cl {
    iprot.j();

    while(true) {
        cz schemeField = iprot.l();
      if(schemeField.b == 0) {
        iprot.k();
        if(!struct.i()) {
          throw new df("Required field \'version\' was not found in serialized data! Struct: " + this.toString());
        }

        struct.m();
        return;
      }

      switch(schemeField.c) {
      case 1:
        if(schemeField.b == 13) {
          db map = iprot.n();
          // Capacity is twice the count, so 3 entries give 6, which HashMap rounds up to a 16-slot
          // table; a repeated key keeps only the last value.
          struct.a = new HashMap(2 * map.c);

          for(int i = 0; i < map.c; ++i) {
            String key = iprot.z();
            bo value = new bo();
            value.a(iprot);
            struct.a.put(key, value);
          }

          iprot.o();
          struct.a(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      case 2:
        if(schemeField.b == 8) {
          struct.b = iprot.w();
          struct.b(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      case 3:
        if(schemeField.b == 11) {
          struct.c = iprot.z();
          struct.c(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      default:
        dh.a(iprot, schemeField.b);
      }

      iprot.m();
    }
  }

  @Override
  public void a(de_2 oprot, cf struct) throws cl {
    write(oprot, (bn)struct);
  }

  public void write(de_2 oprot, bn struct) throws cl {
    // m() runs before any output, matching its call at the end of read.
    struct.m();
    oprot.a(bn.n());
    if(struct.a != null) {
      oprot.a(bn.o());
      oprot.a(new db((byte)11, (byte)12, struct.a.size()));
      Iterator iterator = struct.a.entrySet().iterator();

      while(iterator.hasNext()) {
        Entry entry = (Entry)iterator.next();
        oprot.a((String)entry.getKey());
        ((bo)entry.getValue()).b(oprot);
      }

      oprot.e();
      oprot.c();
    }

    oprot.a(bn.q());
    oprot.a(struct.b);
    oprot.c();
    if(struct.c != null) {
      oprot.a(bn.r());
      oprot.a(struct.c);
      oprot.c();
    }

    oprot.d();
    oprot.b();
  }

  @Override
  public void b(de_2 iprot, cf struct) throws cl {
    read(iprot, (bn)struct);
  }
}
