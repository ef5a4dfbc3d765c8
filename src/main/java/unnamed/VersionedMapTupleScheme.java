/*
 * Header-free encoding of a bn struct over a dk protocol with no presence bits: the map count and
 * entries, then field 2, then field 3. All three are always written in that order, and read must
 * follow it exactly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import u.aly.bn;
import u.aly.bo;
import u.aly.cf;
import u.aly.cl;
import u.aly.db;
import u.aly.de_2;
import u.aly.dk;
import u.aly.dp;

public class VersionedMapTupleScheme extends dp {
  VersionedMapTupleScheme() {
  }

  public void write(de_2 prot, bn struct) throws cl {
    dk oprot = (dk)prot;
    oprot.a(struct.a.size());
    Iterator iterator = struct.a.entrySet().iterator();

    while(iterator.hasNext()) {
      Entry entry = (Entry)iterator.next();
      oprot.a((String)entry.getKey());
      ((bo)entry.getValue()).b(oprot);
    }

    oprot.a(struct.b);
    oprot.a(struct.c);
  }

  @Override
  public void a(de_2 prot, cf struct) throws cl {
    write(prot, (bn)struct);
  }

  public void read(de_2 prot, bn struct) throws cl {
    dk iprot = (dk)prot;
    // The stream carries only the entry count; the map header's type bytes are fixed here to the
    // ones the standard scheme writes.
    db map = new db((byte)11, (byte)12, iprot.w());
    struct.a = new HashMap(2 * map.c);

    for(int i = 0; i < map.c; ++i) {
      String key = iprot.z();
      bo value = new bo();
      value.a(iprot);
      struct.a.put(key, value);
    }

    struct.a(true);
    struct.b = iprot.w();
    struct.b(true);
    struct.c = iprot.z();
    struct.c(true);
  }

  @Override
  public void b(de_2 prot, cf struct) throws cl {
    read(prot, (bn)struct);
  }
}
