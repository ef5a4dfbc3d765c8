/*
 * Reads and writes a bo struct as headed fields: fields 1 and 3 go through z() and field 2 through
 * x(). The reader requires ts, checked with h() after the end header. The writer always emits
 * field 2, and emits fields 1 and 3 only when non-null, with field 1 also needing e().
 */
package unnamed;

import u.aly.bo;
import u.aly.cf;
import u.aly.cl;
import u.aly.cz;
import u.aly.de_2;
import u.aly.df;
import u.aly.dh;
import u.aly.do_;

public class TimestampRecordStandardScheme extends do_ {
  TimestampRecordStandardScheme() {
  }

  public void read(de_2 iprot, bo struct) throws cl {
    iprot.j();

    while(true) {
        cz schemeField = iprot.l();
      if(schemeField.b == 0) {
        iprot.k();
        if(!struct.h()) {
          throw new df("Required field \'ts\' was not found in serialized data! Struct: " + this.toString());
        }

        // l() runs once the required check passes, and again at the start of write.
        struct.l();
        return;
      }

      switch(schemeField.c) {
      case 1:
        if(schemeField.b == 11) {
          struct.a = iprot.z();
          struct.a(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      case 2:
        // Field 2 has its own type code and is read with x(), unlike the z() fields around it.
        if(schemeField.b == 10) {
          struct.b = iprot.x();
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
    write(oprot, (bo)struct);
  }

  public void write(de_2 oprot, bo struct) throws cl {
    struct.l();
    oprot.a(bo.m());
    if(struct.a != null && struct.e()) {
      oprot.a(bo.n());
      oprot.a(struct.a);
      oprot.c();
    }

    oprot.a(bo.o());
    oprot.a(struct.b);
    oprot.c();
    if(struct.c != null) {
      oprot.a(bo.q());
      oprot.a(struct.c);
      oprot.c();
    }

    oprot.d();
    oprot.b();
  }

  @Override
  public void b(de_2 iprot, cf struct) throws cl {
    read(iprot, (bo)struct);
  }
}
