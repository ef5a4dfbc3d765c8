/*
 * Header-free encoding of a bo struct over a dk protocol. Fields 2 and 3 are written first with no
 * presence marking, followed by a one-bit set for field 1 and then field 1 itself when e() holds.
 */
package unnamed;

import java.util.BitSet;

import u.aly.bo;
import u.aly.cf;
import u.aly.cl;
import u.aly.de_2;
import u.aly.dk;
import u.aly.dp;

public class TimestampRecordTupleScheme extends dp {
  TimestampRecordTupleScheme() {
  }

  public void write(de_2 prot, bo struct) throws cl {
    dk oprot = (dk)prot;
    oprot.a(struct.b);
    oprot.a(struct.c);
    BitSet optionals = new BitSet();
    if(struct.e()) {
      optionals.set(0);
    }

    oprot.a(optionals, 1);
    if(struct.e()) {
      oprot.a(struct.a);
    }

  }

  @Override
  public void a(de_2 prot, cf struct) throws cl {
    write(prot, (bo)struct);
  }

  public void read(de_2 prot, bo struct) throws cl {
    dk iprot = (dk)prot;
    struct.b = iprot.x();
    struct.b(true);
    struct.c = iprot.z();
    struct.c(true);
    // One bit here, matching the single bit written; bit 0 gates field 1.
    BitSet incoming = iprot.b(1);
    if(incoming.get(0)) {
      struct.a = iprot.z();
      struct.a(true);
    }

  }

  @Override
  public void b(de_2 prot, cf struct) throws cl {
    read(prot, (bo)struct);
  }
}
