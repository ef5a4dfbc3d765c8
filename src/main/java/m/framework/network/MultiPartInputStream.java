package m.framework.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads its streams one after another; index only moves forward.
 */
public class MultiPartInputStream extends InputStream
{
  private int index;
  private ArrayList streams = new ArrayList();

  MultiPartInputStream()
  {
  }

  // Also true once every stream has been read to its end.
  private boolean isEmpty()
  {
    return (this.streams == null) || (this.streams.size() <= this.index);
  }

  public void addInputStream(InputStream stream)
  {
    this.streams.add(stream);
  }

  public int available()
    throws IOException
  {
    if (isEmpty())
      return 0;
    // Counts only the current stream, so more bytes may follow.
    return ((InputStream)this.streams.get(this.index)).available();
  }

  public void close()
    throws IOException
  {
    // Closes every stream, whether read or not.
    Iterator iterator = this.streams.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return;
      ((InputStream)iterator.next()).close();
    }
  }

  public int read()
    throws IOException
  {
    if (isEmpty())
      return -1;
    int i = ((InputStream)this.streams.get(this.index)).read();
    // On end of the current stream, move on to the next one
    while (i < 0)
    {
      this.index = (1 + this.index);
      if (this.index >= this.streams.size())
        return i;
      i = ((InputStream)this.streams.get(this.index)).read();
    }
    return i;
  }

  public int read(byte[] buffer, int offset, int count)
    throws IOException
  {
    if (isEmpty())
      return -1;
    // Returns bytes from at most one stream, so a short read is not end of data; count 0 returns
    // 0 before the end.
    int i = ((InputStream)this.streams.get(this.index)).read(buffer, offset, count);
    while (i < 0)
    {
      this.index = (1 + this.index);
      if (this.index >= this.streams.size())
        return i;
      i = ((InputStream)this.streams.get(this.index)).read(buffer, offset, count);
    }
    return i;
  }

  public long skip(long count)
    throws IOException
  {
    // Skipping is unsupported; callers must read through instead.
    throw new IOException();
  }
}
