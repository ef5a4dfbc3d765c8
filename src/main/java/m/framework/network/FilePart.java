/*
 * Supplies a file's contents as an HTTP body part, opening a new stream on each request and taking
 * the length from the file's current size.
 */
package m.framework.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FilePart extends HTTPPart
{
  private File file;

  /**
   * setFile must run before this, length or toString, since file starts null.
   */
  protected InputStream getInputStream()
  {
    try
    {
      return new FileInputStream(this.file);
    }
    catch (Throwable throwable)
    {
      // An open failure, such as a missing file, escapes unchecked, because getInputStream
      // declares no checked exceptions.
      throw rethrow(throwable);
    }
  }

  protected long length()
  {
    // Size is read from disk at call time; File.length returns 0 for a missing file.
    return this.file.length();
  }

  public void setFile(File file)
  {
    this.file = file;
  }

  public void setFile(String path)
  {
    this.file = new File(path);
  }

  public String toString()
  {
    return this.file.toString();
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
    throws T
  {
    throw (T) throwable;
  }
}
