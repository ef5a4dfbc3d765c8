/*
 * Downloads one HLS video segment by segment on its own thread, sharing state with a
 * VideoDownLoader through that class's static accessors. It claims the downloader by setting state
 * 2 under a lock, then parses the playlist into the segment queue and saves the initial record. It
 * then fetches the segments in order and rechecks the state before each one, so state 3 set
 * elsewhere stops it at the next segment. Reaching the end sets 4 and removes the video from
 * Global.downloaders, and the finally block saves the last state and segment index.
 */
package unnamed;

import android.os.Message;

import com.example.dezhiwkc.download.VideoDownLoader;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.P;

import java.net.URI;

public class VideoDownloadThread extends Thread {
   final VideoDownLoader downloader;
   private final DownloadInfo downloadInfo;

   public VideoDownloadThread(VideoDownLoader videodownloader, DownloadInfo downloadinfo)
   {
      super();
      downloader = videodownloader;
      downloadInfo = downloadinfo;
   }

   @Override
   public void run()
   {
      // With an empty playlist string, run does nothing: no state is changed and nothing is saved.
      if (!downloadInfo.getHls_str().isEmpty())
      {
         // already downloading: this thread leaves, before the try whose finally saves the state
         synchronized (downloader)
         {
            // The check and the set share one lock on the downloader, so if two threads start for
            // it, only one gets past here.
            if (VideoDownLoader.getState(downloader) == 2)
               return;
            VideoDownLoader.setState(downloader, 2);
         }
         try
         {
            VideoDownLoader.setVideoId(downloader, downloadInfo.getVideoid());
            VideoDownLoader.setDownloadQueue(downloader, VideoDownLoader.parsePlaylist(downloadInfo.getHls_str()));
            // The total is the number of parsed playlist entries. With zero entries the loop is
            // skipped and the download goes straight to state 4.
            VideoDownLoader.setTotalCount(downloader, VideoDownLoader.getDownloadQueue(downloader).size());
            P.systemOut("\u603b\u7247\u6bb5\u6570\u91cf" + VideoDownLoader.getDownloadQueue(downloader).size());
            downloadInfo.setTotalCount(String.valueOf(VideoDownLoader.getTotalCount(downloader)));
            downloadInfo.setState(String.valueOf(VideoDownLoader.getState(downloader)));
            downloadInfo.setPgr(downloader.getPgr(0, VideoDownLoader.getTotalCount(downloader)));
            VideoDownLoader.getDao(downloader).saveInfos(downloadInfo);
            downloader.sendBroadcastForUi();
            int index = 0;
            // The index is written to count before each pass, so a save on exit records the first
            // segment not yet finished. For example, if the state turns to 3 while index 4 is
            // downloading and that segment succeeds, the next pass sets count 5 and saves "5".
            while (index < VideoDownLoader.getTotalCount(downloader))
            {
               VideoDownLoader.setCount(downloader, index);
               if (VideoDownLoader.getState(downloader) == 2)
               {
                  // Each queue entry is resolved against getHls_str() as a base URI. The local
                  // file name is the text after the entry's last slash, or the whole entry if it
                  // has no slash.
                  String url = new URI(downloadInfo.getHls_str()).resolve(VideoDownLoader.getDownloadQueue(downloader).get(index)).toString();
                  int code = VideoDownLoader.downloadFile(downloader, url, VideoDownLoader.getDownloadQueue(downloader).get(index).substring(1 + VideoDownLoader.getDownloadQueue(downloader).get(index).lastIndexOf("/")), index);
                  // A result of -1 stops the download and also tells the UI handler with what =
                  // -1. Any other failure (-2, or the server's status code) stops it the same way
                  // with no handler message.
                  if (code == -1)
                  {
                     VideoDownLoader.setState(downloader, 3);
                     VideoDownLoader.getDao(downloader).saveCurrentNum(String.valueOf(VideoDownLoader.getCount(downloader)), VideoDownLoader.getVideoId(downloader));
                     VideoDownLoader.getDao(downloader).saveState(String.valueOf(VideoDownLoader.getState(downloader)), VideoDownLoader.getVideoId(downloader));
                     Message message = new Message();
                     message.what = -1;
                     VideoDownLoader.getUiHandler(downloader).sendMessage(message);
                     downloader.sendBroadcastForUi();
                     return;
                  }
                  if (code != 0)
                  {
                     VideoDownLoader.setState(downloader, 3);
                     VideoDownLoader.getDao(downloader).saveCurrentNum(String.valueOf(VideoDownLoader.getCount(downloader)), VideoDownLoader.getVideoId(downloader));
                     VideoDownLoader.getDao(downloader).saveState(String.valueOf(VideoDownLoader.getState(downloader)), VideoDownLoader.getVideoId(downloader));
                     downloader.sendBroadcastForUi();
                     return;
                  }
               } else
               if (VideoDownLoader.getState(downloader) == 3)
               {
                  VideoDownLoader.getDao(downloader).saveCurrentNum(String.valueOf(VideoDownLoader.getCount(downloader)), VideoDownLoader.getVideoId(downloader));
                  VideoDownLoader.getDao(downloader).saveState(String.valueOf(VideoDownLoader.getState(downloader)), VideoDownLoader.getVideoId(downloader));
                  downloader.sendBroadcastForUiWAIT(VideoDownLoader.getVideoId(downloader));
                  return;
               }
               index++;
            }
            // If the loop ends with a state other than 3, the download is marked 4, progress "100"
            // is saved, and the UI handler is told with what = 1.
            if (VideoDownLoader.getState(downloader) != 3)
            {
               VideoDownLoader.setState(downloader, 4);
               VideoDownLoader.getDao(downloader).saveCurrentNum(String.valueOf(VideoDownLoader.getCount(downloader)), VideoDownLoader.getVideoId(downloader));
               VideoDownLoader.getDao(downloader).savePgr("100", VideoDownLoader.getVideoId(downloader));
               VideoDownLoader.getDao(downloader).saveState(String.valueOf(VideoDownLoader.getState(downloader)), VideoDownLoader.getVideoId(downloader));
               Global.downloaders.remove(VideoDownLoader.getVideoId(downloader));
               Message message = new Message();
               message.what = 1;
               VideoDownLoader.getUiHandler(downloader).sendMessage(message);
               downloader.sendBroadcastForUi();
            }
         }
         catch (Exception exception)
         {
            // An exception, such as a malformed URI, is only printed. The finally block then saves
            // state 3 unless the state had already reached 4.
            exception.printStackTrace();
         }
         finally
         {
            try
            {
               // This always runs: a finished download (state 4) saves "4" with progress 100, and a
               // paused or failed one is set to "3" and saves it.
               if (VideoDownLoader.getState(downloader) == 4)
               {
                  VideoDownLoader.getDao(downloader).saveState("4", VideoDownLoader.getVideoId(downloader));
                  VideoDownLoader.getDao(downloader).savePgr("100", VideoDownLoader.getVideoId(downloader));
                  Global.downloaders.remove(VideoDownLoader.getVideoId(downloader));
               } else
               {
                  VideoDownLoader.setState(downloader, 3);
                  VideoDownLoader.getDao(downloader).saveState("3", VideoDownLoader.getVideoId(downloader));
               }
               // The index is saved on every exit from the try, including the early returns, which
               // have already saved it once.
               VideoDownLoader.getDao(downloader).saveCurrentNum(String.valueOf(VideoDownLoader.getCount(downloader)), VideoDownLoader.getVideoId(downloader));
               downloader.sendBroadcastForUi();
            } catch (Exception e)
            {
               e.printStackTrace();
            }
         }
      }
   }
}
