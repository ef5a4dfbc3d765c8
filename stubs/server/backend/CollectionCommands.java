// COLLECTION and delcollect on the backend replacement: each user's collection of course packs and
// single courses, taken from the seed catalogue. Adding to a collection is the course site's action,
// not the app's, so only a test's own call (collect) adds.
package backend;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectionCommands {
	private final BackendServer server;

	private CollectionCommands(BackendServer server) {
		this.server = server;
	}

	static void install(BackendServer server) {
		CollectionCommands commands = new CollectionCommands(server);
		server.command("collection", commands::collection);
		server.command("delcollect", commands::delete);
	}

	/** Adds a pack (ctype "2", pack_id) or a course (ctype "1", section_id) to the user's collection. */
	public static void collect(BackendServer.User user, String ctype, String id) {
		synchronized (user) {
			(ctype.equals("2") ? user.collectedPacks : user.collectedCourses).add(id);
		}
	}

	private Object collection(Map<String, String> params) throws Exception {
		return of(server.user(params));
	}

	/** Removes the ids in cids (comma-separated) from the packs (ctype "2") or courses (ctype "1"). */
	private Object delete(Map<String, String> params) throws Exception {
		BackendServer.User user = server.user(params);
		synchronized (user) {
			(params.getOrDefault("ctype", "").equals("2") ? user.collectedPacks : user.collectedCourses)
					.removeAll(Arrays.asList(params.getOrDefault("cids", "").split(",")));
		}
		return of(user);
	}

	/** The user's collection with every key JsonForCollection reads. */
	private JSONObject of(BackendServer.User user) throws Exception {
		JSONArray packs = new JSONArray();
		JSONArray courses = new JSONArray();
		synchronized (user) {
			for (int i = 0; i < server.packs.length(); i++) {
				JSONObject pack = server.packs.getJSONObject(i);
				if (user.collectedPacks.contains(pack.getString("pack_id"))) {
					packs.put(pack);
				}
			}
			for (int i = 0; i < server.courses.length(); i++) {
				JSONObject course = server.courses.getJSONObject(i);
				if (user.collectedCourses.contains(course.getString("section_id"))) {
					courses.put(new JSONObject(course.toString()).put("id", course.getString("section_id")));
				}
			}
		}
		return new JSONObject().put("pack", packs).put("course", courses);
	}
}
