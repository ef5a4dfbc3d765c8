/*
 * Reads and writes a bp struct as headed fields: field 1 is read with w(), field 2 with z(), and
 * field 3 is a nested bn struct that reads and writes itself. Only resp_code is required on read.
 */
package unnamed;

import u.aly.bn;
import u.aly.bp;
import u.aly.cf;
import u.aly.cl;
import u.aly.cz;
import u.aly.de_2;
import u.aly.df;
import u.aly.dh;
import u.aly.do_;

public class ResponseStandardScheme extends do_ {
  ResponseStandardScheme() {
  }

  public void read(de_2 iprot, bp struct) throws cl {
    iprot.j();

    while(true) {
        cz schemeField = iprot.l();
      if(schemeField.b == 0) {
        iprot.k();
        // A missing resp_code is found only after k(), once the end header has been read.
        if(!struct.e()) {
          throw new df("Required field \'resp_code\' was not found in serialized data! Struct: " + this.toString());
        }

        struct.l();
        return;
      }

      switch(schemeField.c) {
      case 1:
        if(schemeField.b == 8) {
          struct.a = iprot.w();
          struct.a(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      case 2:
        if(schemeField.b == 11) {
          struct.b = iprot.z();
          struct.b(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      case 3:
        if(schemeField.b == 12) {
          // A fresh bn is made for each field 3 header, so a repeated field 3 replaces the earlier
          // one.
          struct.c = new bn();
          struct.c.a(iprot);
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
    write(oprot, (bp)struct);
  }

  public void write(de_2 oprot, bp struct) throws cl {
    struct.l();
    oprot.a(bp.m());
    // Field 1 is written unconditionally; fields 2 and 3 each need a non-null value plus h() or
    // k() respectively.
    oprot.a(bp.n());
    oprot.a(struct.a);
    oprot.c();
    if(struct.b != null && struct.h()) {
      oprot.a(bp.o());
      oprot.a(struct.b);
      oprot.c();
    }

    if(struct.c != null && struct.k()) {
      oprot.a(bp.q());
      struct.c.b(oprot);
      oprot.c();
    }

    oprot.d();
    oprot.b();
  }

  @Override
  public void b(de_2 iprot, cf struct) throws cl {
    read(iprot, (bp)struct);
  }
}
