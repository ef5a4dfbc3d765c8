/*
 * Compact, header-free encoding of a bp struct over a dk protocol: field 1 first, then a two-bit
 * set marking fields 2 and 3, then those fields if marked. Read must consume them in the same
 * order.
 */
package unnamed;

import java.util.BitSet;

import u.aly.bn;
import u.aly.bp;
import u.aly.cf;
import u.aly.cl;
import u.aly.de_2;
import u.aly.dk;
import u.aly.dp;

public class ResponseTupleScheme extends dp {
  ResponseTupleScheme() {
  }

  public void write(de_2 prot, bp struct) throws cl {
    dk oprot = (dk)prot;
    oprot.a(struct.a);
    BitSet optionals = new BitSet();
    if(struct.h()) {
      optionals.set(0);
    }

    if(struct.k()) {
      optionals.set(1);
    }

    oprot.a(optionals, 2);
    if(struct.h()) {
      oprot.a(struct.b);
    }

    if(struct.k()) {
      struct.c.b(oprot);
    }

  }

  @Override
  public void a(de_2 prot, cf struct) throws cl {
    write(prot, (bp)struct);
  }

  public void read(de_2 prot, bp struct) throws cl {
    dk iprot = (dk)prot;
    // Field 1 is always present in this form, so a(true) is set without any check.
    struct.a = iprot.w();
    struct.a(true);
    BitSet incoming = iprot.b(2);
    if(incoming.get(0)) {
      struct.b = iprot.z();
      struct.b(true);
    }

    if(incoming.get(1)) {
      struct.c = new bn();
      struct.c.a(iprot);
      struct.c(true);
    }

  }

  @Override
  public void b(de_2 prot, cf struct) throws cl {
    read(prot, (bp)struct);
  }
}
