/*
 * Combines several parts into one body part, keeping them in append order. Their streams are
 * chained into one MultiPartInputStream, so a reader sees each part's bytes in turn, their lengths
 * are summed, and their text forms are joined without separators.
 */
package m.framework.network;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class MultiPart extends HTTPPart
{
  private ArrayList parts = new ArrayList();

  /**
   * Returns this so calls can be chained; a part added twice is sent twice.
   */
  public MultiPart append(HTTPPart part)
  {
    this.parts.add(part);
    return this;
  }

  /**
   * Every part's stream is opened here, up front, not when reading reaches it, so a FilePart that
   * can't be opened makes this call fail.
   */
  protected InputStream getInputStream()
  {
    MultiPartInputStream multiPartInputStream = new MultiPartInputStream();
    Iterator iterator = this.parts.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return multiPartInputStream;
      multiPartInputStream.addInputStream(((HTTPPart)iterator.next()).getInputStream());
    }
  }

  /**
   * Example: parts of 10 and 25 bytes give 35; with no parts the result is 0.
   */
  protected long length()
  {
    long total = 0L;
    Iterator iterator = this.parts.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return total;
      total += ((HTTPPart)iterator.next()).length();
    }
  }

  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    Iterator iterator = this.parts.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return builder.toString();
      builder.append(((HTTPPart)iterator.next()).toString());
    }
  }
}
