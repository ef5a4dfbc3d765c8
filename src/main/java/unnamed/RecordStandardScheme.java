/*
 * Reads and writes a bq struct through a de_2 protocol as a sequence of headed fields with ids 1
 * to 10. Reading accepts fields in any order and checks only at the end that serial_num, ts_secs
 * and length were present. Writing emits fields in id order and takes each header from a static bq
 * method.
 */
package unnamed;

import u.aly.bq;
import u.aly.cf;
import u.aly.cl;
import u.aly.cz;
import u.aly.de_2;
import u.aly.df;
import u.aly.dh;
import u.aly.do_;

public class RecordStandardScheme extends do_ {
  RecordStandardScheme() {
  }

  public void read(de_2 iprot, bq struct) throws cl {
    iprot.j();

    while(true) {
        cz schemeField = iprot.l();
      // The presence checks run only after k(), so the whole struct is consumed first. A stream
      // holding just field 1 reaches this point with n() false and fails with a df naming
      // serial_num.
      if(schemeField.b == 0) {
        iprot.k();
        if(!struct.n()) {
          throw new df("Required field \'serial_num\' was not found in serialized data! Struct: " + this.toString());
        }

        if(!struct.r()) {
          throw new df("Required field \'ts_secs\' was not found in serialized data! Struct: " + this.toString());
        }

        if(!struct.u()) {
          throw new df("Required field \'length\' was not found in serialized data! Struct: " + this.toString());
        }

        // I() runs only once all three checks pass; write calls it before emitting anything.
        struct.I();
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
        if(schemeField.b == 11) {
          struct.b = iprot.z();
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
      case 4:
        if(schemeField.b == 8) {
          struct.d = iprot.w();
          struct.d(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      // The value goes to e_2 while e(true) records it, unlike the other cases, whose field and
      // setter share a letter.
      case 5:
        if(schemeField.b == 8) {
          struct.e_2 = iprot.w();
          struct.e(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      case 6:
        if(schemeField.b == 8) {
          struct.f = iprot.w();
          struct.f(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      case 7:
        if(schemeField.b == 11) {
          // Field 7 has the same type code as fields 1 to 3, 8 and 9 but is read with A() instead
          // of z().
          struct.g = iprot.A();
          struct.g(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      case 8:
        if(schemeField.b == 11) {
          struct.h = iprot.z();
          struct.h(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      case 9:
        if(schemeField.b == 11) {
          struct.i = iprot.z();
          struct.i(true);
        } else {
          dh.a(iprot, schemeField.b);
        }
        break;
      case 10:
        if(schemeField.b == 8) {
          struct.j = iprot.w();
          struct.j(true);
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
    write(oprot, (bq)struct);
  }

  public void write(de_2 oprot, bq struct) throws cl {
    // I() is called before any output, mirroring its call at the end of read.
    struct.I();
    oprot.a(bq.J());
    if(struct.a != null) {
      oprot.a(bq.K());
      oprot.a(struct.a);
      oprot.c();
    }

    if(struct.b != null) {
      oprot.a(bq.L());
      oprot.a(struct.b);
      oprot.c();
    }

    if(struct.c != null) {
      oprot.a(bq.M());
      oprot.a(struct.c);
      oprot.c();
    }

    // Fields 4 to 6 are written with no null or presence test. Fields 1 to 3 and 7 to 9 are left
    // out when null, and field 10 is left out when H() is false.
    oprot.a(bq.N());
    oprot.a(struct.d);
    oprot.c();
    oprot.a(bq.O());
    oprot.a(struct.e_2);
    oprot.c();
    oprot.a(bq.P());
    oprot.a(struct.f);
    oprot.c();
    if(struct.g != null) {
      oprot.a(bq.Q());
      oprot.a(struct.g);
      oprot.c();
    }

    if(struct.h != null) {
      oprot.a(bq.R());
      oprot.a(struct.h);
      oprot.c();
    }

    if(struct.i != null) {
      oprot.a(bq.S());
      oprot.a(struct.i);
      oprot.c();
    }

    if(struct.H()) {
      oprot.a(bq.T());
      oprot.a(struct.j);
      oprot.c();
    }

    oprot.d();
    oprot.b();
  }

  @Override
  public void b(de_2 iprot, cf struct) throws cl {
    read(iprot, (bq)struct);
  }
}
