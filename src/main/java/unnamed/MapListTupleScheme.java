/*
 * Writes and reads the same bm struct as MapListStandardScheme in a compact form with no field
 * headers. Writer and reader must therefore agree on the exact order: the map count and entries,
 * then a two-bit presence set, then the list and the field 3 value if their bits are set. The de_2
 * passed in is cast to dk, so any other protocol type fails with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

import u.aly.bk;
import u.aly.bl;
import u.aly.bm;
import u.aly.cf;
import u.aly.cl;
import u.aly.da;
import u.aly.db;
import u.aly.de_2;
import u.aly.dk;
import u.aly.dp;

public class MapListTupleScheme extends dp {
  MapListTupleScheme() {
  }

  public void write(de_2 oprot, bm struct) throws cl {
    dk tOprot = (dk)oprot;
    tOprot.a(struct.a.size());
    Iterator iterator = struct.a.entrySet().iterator();

    while(iterator.hasNext()) {
      Entry entry = (Entry)iterator.next();
      tOprot.a((String)entry.getKey());
      ((bl)entry.getValue()).b(tOprot);
    }

    // Bit 0 follows k() and bit 1 follows n(); if only the list is flagged, the set is {0} and the
    // reader reads no field 3.
    BitSet optionals = new BitSet();
    if(struct.k()) {
      optionals.set(0);
    }

    if(struct.n()) {
      optionals.set(1);
    }

    tOprot.a(optionals, 2);
    if(struct.k()) {
      tOprot.a(struct.b.size());
      iterator = struct.b.iterator();

      while(iterator.hasNext()) {
        bk element = (bk)iterator.next();
        element.b(tOprot);
      }
    }

    if(struct.n()) {
      tOprot.a(struct.c);
    }

  }

  @Override
  public void a(de_2 prot, cf struct) throws cl {
    write(prot, (bm)struct);
  }

  public void read(de_2 iprot, bm struct) throws cl {
    dk tIprot = (dk)iprot;
    // Only the count comes from the stream; the two type bytes are fixed here to match the ones
    // the standard scheme writes.
    db map = new db((byte)11, (byte)12, tIprot.w());
    struct.a = new HashMap(2 * map.c);

    int i;
    for(i = 0; i < map.c; ++i) {
      String key = tIprot.z();
      bl value = new bl();
      value.a(tIprot);
      struct.a.put(key, value);
    }

    struct.a(true);
    BitSet incoming = tIprot.b(2);
    if(incoming.get(0)) {
      da list = new da((byte)12, tIprot.w());
      struct.b = new ArrayList(list.b);

      for(i = 0; i < list.b; ++i) {
        bk element = new bk();
        element.a(tIprot);
        struct.b.add(element);
      }

      struct.b(true);
    }

    if(incoming.get(1)) {
      struct.c = tIprot.z();
      struct.c(true);
    }

  }

  @Override
  public void b(de_2 prot, cf struct) throws cl {
    read(prot, (bm)struct);
  }
}
