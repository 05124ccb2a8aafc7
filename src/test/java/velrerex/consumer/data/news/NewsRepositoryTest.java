/*
 * Reads news through NewsRepository in an anonymous session that is set up before each test. Lists
 * are compared by nid order, which shows both which stories matched and how they are sorted, and
 * pages are joined with update and getNextPage. The details calls for articles, galleries and
 * videos are checked together with the lookups they lead to: the editor's uid feeds getAuthorInfo
 * and the author filter, and the video URL's last segment feeds getVimeoInfo.
 */
package velrerex.consumer.data.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import velrerex.consumer.NewsTag;
import velrerex.consumer.data.StandIn;
import velrerex.consumer.data.auth.info.LoginInfo;
import velrerex.consumer.data.news.info.EditorInfo;
import velrerex.consumer.data.news.info.NewsArticleDetailsInfo;
import velrerex.consumer.data.news.info.NewsArticleItemInfo;
import velrerex.consumer.data.news.info.NewsArticleListInfo;
import velrerex.consumer.data.news.info.NewsFeaturedListInfo;
import velrerex.consumer.data.news.info.NewsItemInfo;
import velrerex.consumer.data.news.info.NewsMixListInfo;
import velrerex.consumer.data.news.info.NewsPhotoDetailsInfo;
import velrerex.consumer.data.news.info.NewsPhotoItemInfo;
import velrerex.consumer.data.news.info.NewsVideoDetailsInfo;
import velrerex.consumer.data.news.info.NewsVideoItemInfo;
import velrerex.consumer.data.news.info.RelatedNewsItemInfo;
import velrerex.consumer.entity.NewsSearchForm;
import velrerex.consumer.entity.NewsType;
import velrerex.consumer.entity.UserType;

/** News lists by tag, author and page, the search, details of each kind of story, authors and the featured lists. */
@RunWith(RobolectricTestRunner.class)
public class NewsRepositoryTest {
    private final StandIn standIn = new StandIn();

    @Before
    public void guestSession() {
        // A token issued for a null user stands for a session with no account, and it is paired
        // with an ANONYMOUS LoginInfo that has no LoginVia and an empty uid.
        String token = standIn.backend.state.issueToken(null);
        standIn.appPref.setLoginInfo(new LoginInfo(UserType.ANONYMOUS, null, token, "", "", false, false, true));
    }

    @After
    public void close() {
        standIn.close();
    }

    private static List<Long> nids(List<? extends NewsItemInfo> items) {
        List<Long> nids = new ArrayList<>();
        for (NewsItemInfo item : items) nids.add(item.getNid());
        return nids;
    }

    @Test
    public void tagListHoldsOnlyThatTagAndAllArticlesComeInPages() {
        // A null author with the Reviews tag must return only items that carry that tag.
        NewsArticleListInfo reviews = standIn.news.getArticleNewsList(null, "Reviews", 1).blockingGet();
        assertEquals(5, reviews.getCount());
        for (NewsItemInfo item : reviews.getItems()) {
            assertEquals("Reviews", ((NewsArticleItemInfo) item).getCategoryTag("Reviews").getName());
        }

        // With 14 articles and 10 per page, page 1 holds 10 and starts with the newest, nid 114.
        NewsArticleListInfo all = standIn.news.getArticleNewsList(null, null, 1).blockingGet();
        assertEquals(14, all.getCount());
        assertEquals(10, all.getItems().size());
        assertEquals(114, all.getItems().get(0).getNid());
        // The update appends page 2 to the same object: 10 plus 4 gives 14, the oldest, 101, comes
        // last, and no next page remains.
        all.update(standIn.news.getArticleNewsList(null, null, all.getNextPage()).blockingGet());
        assertEquals(14, all.getItems().size());
        assertEquals(101, all.getItems().get(13).getNid());
        assertFalse(all.getHasNextPage());
    }

    @Test
    public void searchByKeywordMixesKindsAndFiltersByType() {
        // With the ALL tag and NONE type, the keyword search mixes photo, article and video items
        // in a single list, in the asserted order.
        NewsSearchForm form = new NewsSearchForm("honda", NewsTag.ALL, NewsType.NONE);
        NewsMixListInfo found = standIn.news.getSearchNewsList(form, 1).blockingGet();
        assertEquals(Arrays.asList(203L, 113L, 108L, 301L, 102L), nids(found.getItems()));
        assertTrue(found.getItems().get(0) instanceof NewsPhotoItemInfo);
        assertTrue(found.getItems().get(3) instanceof NewsVideoItemInfo);

        // Changing the tag on the same form to VIDEOS leaves only the one video, 301.
        form.setTag(NewsTag.VIDEOS);
        assertEquals(Arrays.asList(301L), nids(standIn.news.getSearchNewsList(form, 1).blockingGet().getItems()));
        // A two-word keyword with the ARTICLE type narrows the result to a single article.
        NewsSearchForm carForm = new NewsSearchForm("Honda Civic", NewsTag.ALL, NewsType.ARTICLE);
        assertEquals(Arrays.asList(108L), nids(standIn.news.getSearchNewsList(carForm, 1).blockingGet().getItems()));
    }

    @Test
    public void articleDetailsAndItsAuthor() {
        NewsArticleDetailsInfo article = standIn.news.getArticleNews(102).blockingGet();
        assertEquals("Reviews", article.getCategoryTag().getName());
        assertEquals("City", article.getCarRef().getModel());
        List<Long> related = new ArrayList<>();
        for (RelatedNewsItemInfo item : article.getRelatedArticles()) related.add(item.getNid());
        // The related articles come in this fixed order.
        assertEquals(Arrays.asList(114L, 111L, 105L), related);

        EditorInfo author = standIn.news.getAuthorInfo(article.getEditor().getUid()).blockingGet();
        assertEquals("Aiman Hakim", author.getName());
        // The uid from the author lookup, used as the author filter, returns only that author's
        // articles, newest first.
        NewsArticleListInfo byAuthor = standIn.news.getArticleNewsList(author.getUid(), null, 1).blockingGet();
        assertEquals(Arrays.asList(113L, 108L, 105L, 102L, 101L), nids(byAuthor.getItems()));

        // An unknown nid is passed on as an HttpException with code 404, not as an empty result.
        HttpException missing = assertThrows(HttpException.class, () -> standIn.news.getArticleNews(999).blockingGet());
        assertEquals(404, missing.code());
    }

    @Test
    public void featuredAndSubfeaturedLists() {
        NewsFeaturedListInfo featured = standIn.news.getFeaturedNewsList().blockingGet();
        assertEquals(Arrays.asList(107L, 102L, 101L), nids(featured.getFeaturedNews()));
        assertEquals(Arrays.asList(110L, 105L, 103L), nids(featured.getSubFeaturedNews()));
    }

    @Test
    public void photoAndVideoStories() {
        assertEquals(Arrays.asList(203L, 202L, 201L), nids(standIn.news.getPhotoNewsList(1).blockingGet().getItems()));
        NewsPhotoDetailsInfo gallery = standIn.news.getPhotoNewsGallery(201).blockingGet();
        assertEquals(6, gallery.getPhotoCount());
        // A gallery's cover is its first photo.
        assertEquals(gallery.getPhotoUrls().get(0), gallery.getCoverUrl());

        assertEquals(Arrays.asList(303L, 302L, 301L), nids(standIn.news.getVideoNewsList(1).blockingGet().getItems()));
        NewsVideoDetailsInfo video = standIn.news.getVideoNews(302).blockingGet();
        assertEquals("06:45", video.getDuration());
        // The id is the last path segment of the video URL, and getVimeoInfo resolves it to a file
        // served under the backend's base URL.
        String vimeoId = video.getVideoUrl().substring(video.getVideoUrl().lastIndexOf('/') + 1);
        assertEquals(standIn.backend.baseUrl() + "files/stream-912340001-360.mp4", standIn.news.getVimeoInfo(vimeoId).blockingGet().getVideoUrl());
    }
}
