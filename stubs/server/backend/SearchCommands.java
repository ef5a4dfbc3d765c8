// SEARCH on the backend replacement: the seed catalogue's courses whose name or intro holds the
// search text, and the course pictures the results show.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchCommands {
	static final String NOTHING_FOUND = "搜索内容下没有课程";
	/** The keys of a SEARCH result (JsonForSearch reads each of them). */
	static final String[] KEYS = { "section_id", "chapter_id", "section_name", "section_intro", "section_tearcher",
			"section_imaurl", "section_time", "section_videoid", "pack_id", "section_sort", "isfree", "createtime",
			"section_status" };

	public static void install(BackendServer server) throws Exception {
		byte[] picture = picture(0x11B6C9);
		for (int i = 0; i < server.courses.length(); i++) {
			server.file(picturePath(server.courses.getJSONObject(i)), picture);
		}
		server.command("search", params -> {
			server.user(params);
			String text = params.getOrDefault("searchContent", "");
			JSONArray found = new JSONArray();
			for (int i = 0; i < server.courses.length(); i++) {
				JSONObject course = server.courses.getJSONObject(i);
				if (course.getString("section_name").contains(text) || course.getString("section_intro").contains(text)) {
					JSONObject result = new JSONObject();
					for (String key : KEYS) {
						result.put(key, course.getString(key));
					}
					// the app puts the picture's path behind its own image host
					found.put(result.put("section_imgurl", picturePath(course)));
				}
			}
			if (found.length() == 0) {
				throw BackendServer.Reply.fail(NOTHING_FOUND);
			}
			return found;
		});
	}

	/** The path of a course's picture, served on every *.example host. */
	static String picturePath(JSONObject course) throws Exception {
		return URI.create(course.getString("section_imgurl")).getPath();
	}

	/** A small solid PNG. */
	static byte[] picture(int colour) throws Exception {
		BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(colour));
		g.fillRect(0, 0, 16, 12);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
