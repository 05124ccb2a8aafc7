/*
 * Part of the backend stand-in (see Backend): the news section of ICarAPI (articles by tag and
 * author, search across articles, photo and video stories, featured lists, article details,
 * authors, the video player config) and, through NewCarRoutes, NewCarAPI. News is seeded from
 * data/news.json; lists come newest first, in pages of ten.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class NewsRoutes {
    private static final int PAGE_SIZE = 10;

    private final State state;
    private final Map<Long, JsonObject> authors = new LinkedHashMap<>();
    private final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    /** Articles, photo stories and video stories, each with its "type" as the news search sends it. */
    private final List<JsonObject> stories = new ArrayList<>();

    NewsRoutes(State state) {
        this.state = state;
        JsonObject seed = state.seed("news.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("authors")) authors.put(e.getAsJsonObject().get("uid").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("categories")) categories.put(e.getAsJsonObject().get("tid").getAsLong(), e.getAsJsonObject());
        addStories(seed, "articles", "article");
        addStories(seed, "galleries", "gallery");
        addStories(seed, "videos", "video");
        stories.sort(Comparator.comparing((JsonObject s) -> s.get("created").getAsString()).reversed());
    }

    private void addStories(JsonObject seed, String key, String type) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject story = e.getAsJsonObject();
            story.addProperty("_type", type);
            stories.add(story);
        }
    }

    void register(Backend backend) {
        backend.route("GET", "icar/{lang}/cms/news/featured", this::featured);
        backend.route("GET", "icar/{lang}/cms/news", this::newsList);
        backend.route("GET", "icar/{lang}/cms/news/{newsId}", call -> {
            state.requireSession(call);
            return Reply.json(articleDetails(story(call, "article")));
        });
        backend.route("GET", "icar/{lang}/cms/gallery", call -> {
            state.requireSession(call);
            return Reply.json(page(ofType("gallery"), call.queryInt("page_number", 1), PAGE_SIZE, this::photoItem));
        });
        backend.route("GET", "icar/{lang}/cms/gallery/{newsId}", call -> {
            state.requireSession(call);
            return Reply.json(photoDetails(story(call, "gallery")));
        });
        backend.route("GET", "icar/{lang}/cms/news/videos", call -> {
            state.requireSession(call);
            return Reply.json(page(ofType("video"), call.queryInt("page_number", 1), call.queryInt("page_size", PAGE_SIZE), this::videoItem));
        });
        backend.route("GET", "icar/{lang}/cms/news/videos/{newsId}", call -> {
            state.requireSession(call);
            return Reply.json(videoItem(story(call, "video")));
        });
        backend.route("GET", "icar/{lang}/https://player.vimeo.com/video/{vimeoId}/config", this::playerConfig);
        backend.route("GET", "icar/{lang}/cms/author/{authorId}", call -> {
            state.requireSession(call);
            JsonObject author = authors.get(call.pathLong("authorId"));
            if (author == null) throw Reply.fail(404, "This author could not be found.");
            return Reply.json(author);
        });
        new NewCarRoutes(state).register(backend);
    }

    // <editor-fold desc="Handlers">
    private Reply featured(Call call) {
        state.requireSession(call);
        JsonObject body = new JsonObject();
        body.add("featured", featuredList("featured"));
        body.add("subfeatured", featuredList("subfeatured"));
        return Reply.json(body);
    }

    private JsonArray featuredList(String flag) {
        JsonArray list = new JsonArray();
        for (JsonObject story : ofType("article")) {
            if (story.has("featured") && story.get("featured").getAsString().equals(flag)) list.add(articleItem(story));
        }
        return list;
    }

    /**
     * Both the article list (type=article, optional uid and category_tag) and the search (keyword,
     * category_tag and type, each possibly empty) ask this path; an empty type mixes every kind.
     */
    private Reply newsList(Call call) {
        state.requireSession(call);
        String type = call.query("type");
        String keyword = call.query("keyword");
        String tag = call.query("category_tag");
        String uid = call.query("uid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject story : stories) {
            if (type != null && !type.isEmpty() && !story.get("_type").getAsString().equals(type)) continue;
            if (uid != null && !uid.isEmpty() && story.get("author").getAsLong() != Long.parseLong(uid)) continue;
            if (tag != null && !tag.isEmpty() && !hasCategory(story, tag)) continue;
            if (keyword != null && !matches(story, keyword)) continue;
            found.add(story);
        }
        return Reply.json(page(found, call.queryInt("page_number", 1), PAGE_SIZE, this::listItem));
    }

    /**
     * Unlike Vimeo's player config, which is answered without any session of this app, this stub
     * answers only with a valid app session, and it puts the same seeded thumbnail under every
     * width key (640, 960 and 1280).
     */
    private Reply playerConfig(Call call) {
        state.requireSession(call);
        String id = call.path("vimeoId");
        for (JsonObject video : ofType("video")) {
            String url = video.get("url").getAsString();
            if (!video.has("streams") || !url.substring(url.lastIndexOf('/') + 1).equals(id)) continue;
            JsonObject files = new JsonObject();
            files.add("progressive", video.get("streams"));
            JsonObject request = new JsonObject();
            request.add("files", files);
            JsonObject thumbs = new JsonObject();
            for (String width : new String[]{"640", "960", "1280"}) thumbs.add(width, video.get("thumbnail"));
            String[] hms = video.get("duration").getAsString().split(":");
            JsonObject about = new JsonObject();
            about.add("thumbs", thumbs);
            about.addProperty("duration", Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]));
            JsonObject body = new JsonObject();
            body.add("request", request);
            body.add("video", about);
            return Reply.json(body);
        }
        throw Reply.fail(404, "This video could not be found.");
    }
    // </editor-fold>

    // <editor-fold desc="Lookups">
    private List<JsonObject> ofType(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject story : stories) if (story.get("_type").getAsString().equals(type)) list.add(story);
        return list;
    }

    private JsonObject story(Call call, String type) {
        long id = call.pathLong("newsId");
        for (JsonObject story : ofType(type)) if (story.get("nid").getAsLong() == id) return story;
        throw Reply.fail(404, "This story could not be found.");
    }

    private List<JsonObject> categoriesOf(JsonObject story) {
        List<JsonObject> list = new ArrayList<>();
        if (story.has("categories")) for (JsonElement tid : story.getAsJsonArray("categories")) list.add(categories.get(tid.getAsLong()));
        return list;
    }

    /** The category_tag filter: a category's name, English name or id. */
    private boolean hasCategory(JsonObject story, String tag) {
        for (JsonObject category : categoriesOf(story)) {
            if (category.get("name").getAsString().equalsIgnoreCase(tag) || category.get("name_en").getAsString().equalsIgnoreCase(tag)
                    || category.get("tid").getAsString().equals(tag)) return true;
        }
        return false;
    }

    /** Every word of the keyword appears in the story's title, text, car or tags. */
    private boolean matches(JsonObject story, String keyword) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"title", "lead", "body", "caption", "car_make", "car_model"}) {
            if (story.has(key)) text.append(' ').append(story.get(key).getAsString());
        }
        for (String key : new String[]{"tags", "gallery_tags", "video_tags"}) {
            if (!story.has(key)) continue;
            for (JsonElement t : story.getAsJsonArray(key)) {
                JsonObject o = t.getAsJsonObject();
                text.append(' ').append(o.has("tag_name") ? o.get("tag_name").getAsString() : o.get("term").getAsString());
            }
        }
        for (JsonObject category : categoriesOf(story)) text.append(' ').append(category.get("name").getAsString());
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : keyword.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) return false;
        }
        return true;
    }
    // </editor-fold>

    // <editor-fold desc="Wire forms">
    private interface ItemForm {
        JsonObject of(JsonObject story);
    }

    private static JsonObject page(List<JsonObject> all, int page, int size, ItemForm form) {
        page = Math.max(page, 1);
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) result.add(form.of(all.get(i)));
        JsonObject body = new JsonObject();
        body.addProperty("page", page);
        body.addProperty("total_records", all.size());
        body.addProperty("prev_page", page - 1);
        body.addProperty("next_page", page * size < all.size() ? page + 1 : 0);
        body.add("result", result);
        return body;
    }

    private static JsonObject base(JsonObject story) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"nid", "title", "created", "changed", "slug"}) item.add(key, story.get(key));
        return item;
    }

    private static void images(JsonObject item, JsonElement url, String... keys) {
        for (String key : keys) item.add(key, url);
    }

    private JsonObject listItem(JsonObject story) {
        switch (story.get("_type").getAsString()) {
            case "gallery": return photoMixItem(story);
            case "video": return videoMixItem(story);
            default: return articleItem(story);
        }
    }

    private JsonObject articleItem(JsonObject story) {
        JsonObject item = base(story);
        item.addProperty("type", "article");
        List<JsonObject> tags = categoriesOf(story);
        item.addProperty("section", tags.get(0).get("name_en").getAsString().toLowerCase(Locale.ROOT));
        for (String key : new String[]{"quote", "lead", "body"}) item.add(key, story.get(key));
        images(item, story.get("image"), "image", "image_large", "image_medium", "image_small", "image_home", "image_lld",
                "image_home_featured", "image_hero", "image_mobile");
        item.add("editor", authors.get(story.get("author").getAsLong()));
        item.add("main_category_tag", tags.get(0));
        item.add("category_tag", State.array(tags));
        return item;
    }

    private JsonObject articleDetails(JsonObject story) {
        JsonObject item = base(story);
        List<JsonObject> tags = categoriesOf(story);
        item.add("body", story.get("body"));
        item.add("editor", authors.get(story.get("author").getAsLong()));
        item.add("image_cover", story.get("image"));
        item.add("main_category_tag", tags.get(0));
        JsonObject car = new JsonObject();
        car.add("car_make", story.get("car_make"));
        car.add("car_model", story.get("car_model"));
        item.add("car_model_ref", car);
        item.add("category_tag", State.array(tags));
        item.add("tags", story.get("tags"));
        // Up to three other articles of the same main category, newest first.
        JsonArray related = new JsonArray();
        for (JsonObject other : ofType("article")) {
            if (related.size() == 3) break;
            if (other == story || categoriesOf(other).get(0) != tags.get(0)) continue;
            JsonObject r = base(other);
            images(r, other.get("image"), "image_th", "image_small", "image_medium", "image_large");
            r.add("editor", authors.get(other.get("author").getAsLong()));
            r.add("category_tag", tags.get(0));
            related.add(r);
        }
        item.add("related_articles", related);
        return item;
    }

    private static JsonObject galleryImage(JsonElement image) {
        JsonObject item = new JsonObject();
        images(item, image.getAsJsonObject().get("image"), "image", "image_large", "image_medium", "image_small");
        item.add("caption", image.getAsJsonObject().get("caption"));
        return item;
    }

    private static JsonArray galleryImages(JsonObject story, int max) {
        JsonArray list = new JsonArray();
        for (JsonElement image : story.getAsJsonArray("gallery")) if (list.size() < max) list.add(galleryImage(image));
        return list;
    }

    private JsonObject photoItem(JsonObject story) {
        JsonObject item = base(story);
        JsonArray gallery = story.getAsJsonArray("gallery");
        item.addProperty("image_count", gallery.size());
        images(item, gallery.get(0).getAsJsonObject().get("image"), "image", "image_large", "image_medium", "image_small");
        item.add("gallery_tags", story.get("gallery_tags"));
        item.add("gallery_intro_images", galleryImages(story, 3));
        return item;
    }

    private JsonObject photoMixItem(JsonObject story) {
        JsonObject item = photoItem(story);
        item.addProperty("type", "gallery");
        item.addProperty("lead", story.get("body").getAsString().replaceAll("<[^>]+>", ""));
        item.add("body", story.get("body"));
        item.add("editor", authors.get(story.get("author").getAsLong()));
        item.add("category_tag", new JsonArray());
        return item;
    }

    private JsonObject photoDetails(JsonObject story) {
        JsonObject item = base(story);
        item.add("body", story.get("body"));
        item.addProperty("gallery_count", story.getAsJsonArray("gallery").size());
        item.add("gallery_tags", story.get("gallery_tags"));
        item.add("gallery", galleryImages(story, Integer.MAX_VALUE));
        return item;
    }

    /** A video story in a list and in details alike. */
    private JsonObject videoItem(JsonObject story) {
        JsonObject item = base(story);
        List<String> terms = new ArrayList<>();
        for (JsonElement tag : story.getAsJsonArray("video_tags")) terms.add(tag.getAsJsonObject().get("term").getAsString());
        item.addProperty("tags", String.join(", ", terms));
        for (String key : new String[]{"video_tags", "channel_tags", "caption", "url", "duration", "thumbnail"}) item.add(key, story.get(key));
        return item;
    }

    private JsonObject videoMixItem(JsonObject story) {
        JsonObject item = base(story);
        item.addProperty("type", "video");
        item.add("lead", story.get("caption"));
        item.add("body", story.get("caption"));
        item.add("editor", authors.get(story.get("author").getAsLong()));
        images(item, story.get("thumbnail"), "image", "image_large", "image_medium", "image_small");
        item.add("video_url", story.get("url"));
        item.add("duration", story.get("duration"));
        item.add("category_tag", new JsonArray());
        return item;
    }
    // </editor-fold>
}
