/*
 * Accumulates bytes in memory as one HTTP body part, serving them as a stream and reporting their
 * count as the part length.
 */
package m.framework.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import m.framework.utils.Data;

public class ByteArrayPart extends HTTPPart
{
  private byte[] data;

  /**
   * Copies the old bytes and then the new ones into a fresh array, so each call costs the full
   * accumulated size; a null argument makes write throw a NullPointerException.
   */
  public ByteArrayPart append(byte[] bytes)
    throws IOException
  {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    if ((this.data != null) && (this.data.length > 0))
      outputStream.write(this.data);
    outputStream.write(bytes);
    outputStream.flush();
    this.data = outputStream.toByteArray();
    outputStream.close();
    return this;
  }

  /**
   * Each call returns a new stream positioned at the start, so the body can be read more than
   * once; with no data it is an empty stream.
   */
  protected InputStream getInputStream()
  {
    if ((this.data != null) && (this.data.length > 0))
      return new ByteArrayInputStream(this.data);
    return new ByteArrayInputStream(new byte[0]);
  }

  protected long length()
  {
    if (this.data == null)
      return 0L;
    return this.data.length;
  }

  public String toString()
  {
    return Data.byteToHex(this.data);
  }
}
