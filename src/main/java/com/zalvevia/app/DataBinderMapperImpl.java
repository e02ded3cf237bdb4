/*
 * Builds Android data-binding objects for this module's layouts. Given an inflated root view, or
 * an array of roots, plus a layout resource id, it picks and constructs the matching generated
 * binding class. It also answers two reverse lookups: a root-view tag string to its layout id, and
 * a numeric binding-variable id to its name. Layout ids are first turned into dense local ids 1 to
 * 76 through a static SparseIntArray, and that local id drives a switch. Inside each case the
 * root's tag string must match before a binding is built, so the layout id and the tag have to
 * agree. Two nested holder classes keep the string tables, and collectDependencies names one
 * further mapper from the androidx base-adapters library.
 */
package com.zalvevia.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.databinding.ActivityAirtimeTransferBindingImpl;
import com.zalvevia.app.databinding.ActivityBankTransferBindingImpl;
import com.zalvevia.app.databinding.ActivityBetForumHomeBindingImpl;
import com.zalvevia.app.databinding.ActivityCommentReplyBindingImpl;
import com.zalvevia.app.databinding.ActivityCreateBetForumPostBindingImpl;
import com.zalvevia.app.databinding.ActivityCreateHmiPostBindingImpl;
import com.zalvevia.app.databinding.ActivityCreateJokesBindingImpl;
import com.zalvevia.app.databinding.ActivityEarnMoneyBindingImpl;
import com.zalvevia.app.databinding.ActivityForgottenPasswordBindingImpl;
import com.zalvevia.app.databinding.ActivityJoinReferralProgramBindingImpl;
import com.zalvevia.app.databinding.ActivityPendingTransferBindingImpl;
import com.zalvevia.app.databinding.ActivityReadNewsItemBindingImpl;
import com.zalvevia.app.databinding.ActivityRulesAndRegulationsBindingImpl;
import com.zalvevia.app.databinding.ActivitySearchPostsBindingImpl;
import com.zalvevia.app.databinding.ActivitySignInBindingImpl;
import com.zalvevia.app.databinding.ActivityViewBetForumPostBindingImpl;
import com.zalvevia.app.databinding.ActivityViewHmiPostBindingImpl;
import com.zalvevia.app.databinding.ActivityViewMemeItemBindingImpl;
import com.zalvevia.app.databinding.ActivityViewVideoPostBindingImpl;
import com.zalvevia.app.databinding.ActivityWalletHomeBindingImpl;
import com.zalvevia.app.databinding.AdUnifiedBindingImpl;
import com.zalvevia.app.databinding.AdUnifiedBindingV21Impl;
import com.zalvevia.app.databinding.AdUnifiedEmbedBindingImpl;
import com.zalvevia.app.databinding.AdUnifiedEmbedBindingV21Impl;
import com.zalvevia.app.databinding.BetForumPostBodySectionBindingImpl;
import com.zalvevia.app.databinding.BetForumPostCreatePostSectionBindingImpl;
import com.zalvevia.app.databinding.BetForumPostImageSectionBindingImpl;
import com.zalvevia.app.databinding.BetForumPostRecommendedSectionBindingImpl;
import com.zalvevia.app.databinding.BetForumPostRecyclerItemBindingImpl;
import com.zalvevia.app.databinding.BetForumPostTitleSectionBindingImpl;
import com.zalvevia.app.databinding.CommentRecyclerItemBindingImpl;
import com.zalvevia.app.databinding.CommentReplyLoadingViewBindingImpl;
import com.zalvevia.app.databinding.CommentViewBindingImpl;
import com.zalvevia.app.databinding.FeaturedSliderBindingImpl;
import com.zalvevia.app.databinding.FragmentHmiBindingImpl;
import com.zalvevia.app.databinding.FragmentHomeBindingImpl;
import com.zalvevia.app.databinding.GossipFragmentBindingImpl;
import com.zalvevia.app.databinding.GossipStreamItemBindingImpl;
import com.zalvevia.app.databinding.HmiPostBodySectionBindingImpl;
import com.zalvevia.app.databinding.HmiPostRecommendedSectionBindingImpl;
import com.zalvevia.app.databinding.HmiPostRecyclerItemBindingImpl;
import com.zalvevia.app.databinding.HmiPostShareYourStorySectionBindingImpl;
import com.zalvevia.app.databinding.HmiPostTitleSectionBindingImpl;
import com.zalvevia.app.databinding.HomeSliderItemLayoutBindingImpl;
import com.zalvevia.app.databinding.JokePostCreatePostSectionBindingImpl;
import com.zalvevia.app.databinding.LoadMoreSubCommentsBindingImpl;
import com.zalvevia.app.databinding.MemeImageRecyclerItemBindingImpl;
import com.zalvevia.app.databinding.MemeImageThumbnailSectionBindingImpl;
import com.zalvevia.app.databinding.MemeTextRecyclerItemBindingImpl;
import com.zalvevia.app.databinding.MemeTitleSectionBindingImpl;
import com.zalvevia.app.databinding.MemesFragmentBindingImpl;
import com.zalvevia.app.databinding.NewCommentWidgetBindingImpl;
import com.zalvevia.app.databinding.NewsFeedCommentSectionBindingImpl;
import com.zalvevia.app.databinding.NewsFeedEmbededSectionBindingImpl;
import com.zalvevia.app.databinding.NewsFeedImageCaptionSectionBindingImpl;
import com.zalvevia.app.databinding.NewsFeedImageParagraphSectionBindingImpl;
import com.zalvevia.app.databinding.NewsFeedImageThumbnailSectionBindingImpl;
import com.zalvevia.app.databinding.NewsFeedParagraphHeaderSectionBindingImpl;
import com.zalvevia.app.databinding.NewsFeedParagraphSectionBindingImpl;
import com.zalvevia.app.databinding.NewsFeedRecommendedSectionBindingImpl;
import com.zalvevia.app.databinding.NewsFeedTitleSectionBindingImpl;
import com.zalvevia.app.databinding.NewsFeedVideoSectionBindingImpl;
import com.zalvevia.app.databinding.NewsFeedYoutubeVideoSectionBindingImpl;
import com.zalvevia.app.databinding.ProfileFragmentBindingImpl;
import com.zalvevia.app.databinding.RecommendedBetForumPostItemBindingImpl;
import com.zalvevia.app.databinding.RecommendedHmiPostItemBindingImpl;
import com.zalvevia.app.databinding.RecommendedNewsFeedItemBindingImpl;
import com.zalvevia.app.databinding.SearchItemBindingImpl;
import com.zalvevia.app.databinding.StreamAdParagrahEmbedViewBindingImpl;
import com.zalvevia.app.databinding.StreamAdViewBindingImpl;
import com.zalvevia.app.databinding.StreamItemLoadingViewBindingImpl;
import com.zalvevia.app.databinding.SubCommentRecyclerItemBindingImpl;
import com.zalvevia.app.databinding.TagBindingImpl;
import com.zalvevia.app.databinding.TransactionItemBindingImpl;
import com.zalvevia.app.databinding.VideoRecyclerItemBindingImpl;
import com.zalvevia.app.databinding.VideoTitleSectionBindingImpl;
import com.zalvevia.app.databinding.VideoVideoPlayerSectionBindingImpl;
import com.zalvevia.app.databinding.VideosFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in static initializers, so every instance reads the same tables
 * and carries no fields of its own. After class initialization the shown methods only read these
 * tables and never write them. Adding a layout means keeping five places in step: an import, a
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a key in
 * InnerLayoutIdLookup. Leaving one out makes that layout return null, throw, or report 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold. getDataBinder reads 0 as "not one of these layouts", so a constant with value 0 could
     * never reach its case.
     */
    private static final int LAYOUT_ACTIVITYAIRTIMETRANSFER = 1;
    private static final int LAYOUT_ACTIVITYBANKTRANSFER = 2;
    private static final int LAYOUT_ACTIVITYBETFORUMHOME = 3;
    private static final int LAYOUT_ACTIVITYCOMMENTREPLY = 4;
    private static final int LAYOUT_ACTIVITYCREATEBETFORUMPOST = 5;
    private static final int LAYOUT_ACTIVITYCREATEHMIPOST = 6;
    private static final int LAYOUT_ACTIVITYCREATEJOKES = 7;
    private static final int LAYOUT_ACTIVITYEARNMONEY = 8;
    private static final int LAYOUT_ACTIVITYFORGOTTENPASSWORD = 9;
    private static final int LAYOUT_ACTIVITYJOINREFERRALPROGRAM = 10;
    private static final int LAYOUT_ACTIVITYPENDINGTRANSFER = 11;
    private static final int LAYOUT_ACTIVITYREADNEWSITEM = 12;
    private static final int LAYOUT_ACTIVITYRULESANDREGULATIONS = 13;
    private static final int LAYOUT_ACTIVITYSEARCHPOSTS = 14;
    private static final int LAYOUT_ACTIVITYSIGNIN = 15;
    private static final int LAYOUT_ACTIVITYVIEWBETFORUMPOST = 16;
    private static final int LAYOUT_ACTIVITYVIEWHMIPOST = 17;
    private static final int LAYOUT_ACTIVITYVIEWMEMEITEM = 18;
    private static final int LAYOUT_ACTIVITYVIEWVIDEOPOST = 19;
    private static final int LAYOUT_ACTIVITYWALLETHOME = 20;
    /**
     * One local id covers both the plain and the layout-v21 variant of ad_unified. The switch case
     * chooses between the two binding classes by the root's tag, not by this number.
     */
    private static final int LAYOUT_ADUNIFIED = 21;
    /**
     * Like ad_unified, this single id stands for two resource variants, and its case accepts two
     * tag strings that lead to two different binding classes.
     */
    private static final int LAYOUT_ADUNIFIEDEMBED = 22;
    private static final int LAYOUT_BETFORUMPOSTBODYSECTION = 23;
    private static final int LAYOUT_BETFORUMPOSTCREATEPOSTSECTION = 24;
    private static final int LAYOUT_BETFORUMPOSTIMAGESECTION = 25;
    private static final int LAYOUT_BETFORUMPOSTRECOMMENDEDSECTION = 26;
    private static final int LAYOUT_BETFORUMPOSTRECYCLERITEM = 27;
    private static final int LAYOUT_BETFORUMPOSTTITLESECTION = 28;
    private static final int LAYOUT_COMMENTRECYCLERITEM = 29;
    private static final int LAYOUT_COMMENTREPLYLOADINGVIEW = 30;
    /**
     * This layout's binding is built from an array of root views. It is one of only two layouts,
     * with LAYOUT_NEWCOMMENTWIDGET, that the View[] overload of getDataBinder handles.
     */
    private static final int LAYOUT_COMMENTVIEW = 31;
    private static final int LAYOUT_FEATUREDSLIDER = 32;
    private static final int LAYOUT_FRAGMENTHMI = 33;
    private static final int LAYOUT_FRAGMENTHOME = 34;
    private static final int LAYOUT_GOSSIPFRAGMENT = 35;
    private static final int LAYOUT_GOSSIPSTREAMITEM = 36;
    private static final int LAYOUT_HMIPOSTBODYSECTION = 37;
    private static final int LAYOUT_HMIPOSTRECOMMENDEDSECTION = 38;
    private static final int LAYOUT_HMIPOSTRECYCLERITEM = 39;
    private static final int LAYOUT_HMIPOSTSHAREYOURSTORYSECTION = 40;
    private static final int LAYOUT_HMIPOSTTITLESECTION = 41;
    private static final int LAYOUT_HOMESLIDERITEMLAYOUT = 42;
    private static final int LAYOUT_JOKEPOSTCREATEPOSTSECTION = 43;
    private static final int LAYOUT_LOADMORESUBCOMMENTS = 44;
    private static final int LAYOUT_MEMEIMAGERECYCLERITEM = 45;
    private static final int LAYOUT_MEMEIMAGETHUMBNAILSECTION = 46;
    private static final int LAYOUT_MEMETEXTRECYCLERITEM = 47;
    private static final int LAYOUT_MEMETITLESECTION = 48;
    private static final int LAYOUT_MEMESFRAGMENT = 49;
    /**
     * The second of the two array-based layouts. The single-view overload wraps its root in a
     * one-element array for this id, just as it does for LAYOUT_COMMENTVIEW.
     */
    private static final int LAYOUT_NEWCOMMENTWIDGET = 50;
    private static final int LAYOUT_NEWSFEEDCOMMENTSECTION = 51;
    private static final int LAYOUT_NEWSFEEDEMBEDEDSECTION = 52;
    private static final int LAYOUT_NEWSFEEDIMAGECAPTIONSECTION = 53;
    private static final int LAYOUT_NEWSFEEDIMAGEPARAGRAPHSECTION = 54;
    private static final int LAYOUT_NEWSFEEDIMAGETHUMBNAILSECTION = 55;
    private static final int LAYOUT_NEWSFEEDPARAGRAPHHEADERSECTION = 56;
    private static final int LAYOUT_NEWSFEEDPARAGRAPHSECTION = 57;
    private static final int LAYOUT_NEWSFEEDRECOMMENDEDSECTION = 58;
    private static final int LAYOUT_NEWSFEEDTITLESECTION = 59;
    private static final int LAYOUT_NEWSFEEDVIDEOSECTION = 60;
    private static final int LAYOUT_NEWSFEEDYOUTUBEVIDEOSECTION = 61;
    private static final int LAYOUT_PROFILEFRAGMENT = 62;
    private static final int LAYOUT_RECOMMENDEDBETFORUMPOSTITEM = 63;
    private static final int LAYOUT_RECOMMENDEDHMIPOSTITEM = 64;
    private static final int LAYOUT_RECOMMENDEDNEWSFEEDITEM = 65;
    private static final int LAYOUT_SEARCHITEM = 66;
    private static final int LAYOUT_STREAMADPARAGRAHEMBEDVIEW = 67;
    private static final int LAYOUT_STREAMADVIEW = 68;
    private static final int LAYOUT_STREAMITEMLOADINGVIEW = 69;
    private static final int LAYOUT_SUBCOMMENTRECYCLERITEM = 70;
    /**
     * The layout file itself is named tag, so its expected root tag string is "layout/tag_0". Only
     * the layout's name is involved; this has no link to the fact that getDataBinder reads
     * View.getTag.
     */
    private static final int LAYOUT_TAG = 71;
    private static final int LAYOUT_TRANSACTIONITEM = 72;
    private static final int LAYOUT_VIDEORECYCLERITEM = 73;
    private static final int LAYOUT_VIDEOTITLESECTION = 74;
    private static final int LAYOUT_VIDEOVIDEOPLAYERSECTION = 75;
    /**
     * This is the highest local id, and 76 is also the count of layouts. That equals the capacity
     * passed to INTERNAL_LAYOUT_ID_LOOKUP and the number of cases in the single-view switch.
     */
    private static final int LAYOUT_VIDEOSFRAGMENT = 76;

    /**
     * Maps R.layout ids, which are large resource integers, to the small local ids above so the
     * switch can use compact constants. The capacity of 76 gives one slot per registered layout,
     * so the table never has to grow while the static block runs.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

    static {
        // The order of registration does not affect lookups, because SparseIntArray keeps its keys
        // sorted by resource id and searches them by bisection. Each put must use a distinct
        // R.layout id. A repeated id would overwrite the earlier entry and leave one binding
        // unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_airtime_transfer, LAYOUT_ACTIVITYAIRTIMETRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_transfer, LAYOUT_ACTIVITYBANKTRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bet_forum_home, LAYOUT_ACTIVITYBETFORUMHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_reply, LAYOUT_ACTIVITYCOMMENTREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_bet_forum_post, LAYOUT_ACTIVITYCREATEBETFORUMPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_hmi_post, LAYOUT_ACTIVITYCREATEHMIPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_jokes, LAYOUT_ACTIVITYCREATEJOKES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earn_money, LAYOUT_ACTIVITYEARNMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgotten_password, LAYOUT_ACTIVITYFORGOTTENPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_referral_program, LAYOUT_ACTIVITYJOINREFERRALPROGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_transfer, LAYOUT_ACTIVITYPENDINGTRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_news_item, LAYOUT_ACTIVITYREADNEWSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rules_and_regulations, LAYOUT_ACTIVITYRULESANDREGULATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_posts, LAYOUT_ACTIVITYSEARCHPOSTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_bet_forum_post, LAYOUT_ACTIVITYVIEWBETFORUMPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_hmi_post, LAYOUT_ACTIVITYVIEWHMIPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_meme_item, LAYOUT_ACTIVITYVIEWMEMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_video_post, LAYOUT_ACTIVITYVIEWVIDEOPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_home, LAYOUT_ACTIVITYWALLETHOME);
        // Only the base resource name is registered here. Android resource qualifiers such as v21
        // do not get separate R.layout ids, so both ad_unified variants reach the same local id
        // and are told apart later by tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unified, LAYOUT_ADUNIFIED);
        // Same arrangement as ad_unified: one R.layout id for two variants, with the tag deciding
        // which binding class is built.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unified_embed, LAYOUT_ADUNIFIEDEMBED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bet_forum_post_body_section, LAYOUT_BETFORUMPOSTBODYSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bet_forum_post_create_post_section, LAYOUT_BETFORUMPOSTCREATEPOSTSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bet_forum_post_image_section, LAYOUT_BETFORUMPOSTIMAGESECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bet_forum_post_recommended_section, LAYOUT_BETFORUMPOSTRECOMMENDEDSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bet_forum_post_recycler_item, LAYOUT_BETFORUMPOSTRECYCLERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bet_forum_post_title_section, LAYOUT_BETFORUMPOSTTITLESECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_recycler_item, LAYOUT_COMMENTRECYCLERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_reply_loading_view, LAYOUT_COMMENTREPLYLOADINGVIEW);
        // Registered the same way as single-root layouts. Both getDataBinder overloads rely on
        // this one entry to reach their LAYOUT_COMMENTVIEW case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_view, LAYOUT_COMMENTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.featured_slider, LAYOUT_FEATUREDSLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hmi, LAYOUT_FRAGMENTHMI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gossip_fragment, LAYOUT_GOSSIPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gossip_stream_item, LAYOUT_GOSSIPSTREAMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hmi_post_body_section, LAYOUT_HMIPOSTBODYSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hmi_post_recommended_section, LAYOUT_HMIPOSTRECOMMENDEDSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hmi_post_recycler_item, LAYOUT_HMIPOSTRECYCLERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hmi_post_share_your_story_section, LAYOUT_HMIPOSTSHAREYOURSTORYSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hmi_post_title_section, LAYOUT_HMIPOSTTITLESECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_slider_item_layout, LAYOUT_HOMESLIDERITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.joke_post_create_post_section, LAYOUT_JOKEPOSTCREATEPOSTSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more_sub_comments, LAYOUT_LOADMORESUBCOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meme_image_recycler_item, LAYOUT_MEMEIMAGERECYCLERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meme_image_thumbnail_section, LAYOUT_MEMEIMAGETHUMBNAILSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meme_text_recycler_item, LAYOUT_MEMETEXTRECYCLERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meme_title_section, LAYOUT_MEMETITLESECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.memes_fragment, LAYOUT_MEMESFRAGMENT);
        // Shared by both getDataBinder overloads, like comment_view. Without this put, neither
        // overload could reach its new_comment_widget case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_comment_widget, LAYOUT_NEWCOMMENTWIDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_comment_section, LAYOUT_NEWSFEEDCOMMENTSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_embeded_section, LAYOUT_NEWSFEEDEMBEDEDSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_image_caption_section, LAYOUT_NEWSFEEDIMAGECAPTIONSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_image_paragraph_section, LAYOUT_NEWSFEEDIMAGEPARAGRAPHSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_image_thumbnail_section, LAYOUT_NEWSFEEDIMAGETHUMBNAILSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_paragraph_header_section, LAYOUT_NEWSFEEDPARAGRAPHHEADERSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_paragraph_section, LAYOUT_NEWSFEEDPARAGRAPHSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_recommended_section, LAYOUT_NEWSFEEDRECOMMENDEDSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_title_section, LAYOUT_NEWSFEEDTITLESECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_video_section, LAYOUT_NEWSFEEDVIDEOSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_feed_youtube_video_section, LAYOUT_NEWSFEEDYOUTUBEVIDEOSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommended_bet_forum_post_item, LAYOUT_RECOMMENDEDBETFORUMPOSTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommended_hmi_post_item, LAYOUT_RECOMMENDEDHMIPOSTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommended_news_feed_item, LAYOUT_RECOMMENDEDNEWSFEEDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item, LAYOUT_SEARCHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_ad_paragrah_embed_view, LAYOUT_STREAMADPARAGRAHEMBEDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_ad_view, LAYOUT_STREAMADVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_item_loading_view, LAYOUT_STREAMITEMLOADINGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_comment_recycler_item, LAYOUT_SUBCOMMENTRECYCLERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag, LAYOUT_TAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_item, LAYOUT_TRANSACTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recycler_item, LAYOUT_VIDEORECYCLERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_title_section, LAYOUT_VIDEOTITLESECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_video_player_section, LAYOUT_VIDEOVIDEOPLAYERSECTION);
        // Every local id from 1 to 76 appears exactly once in this block. A constant without a put
        // here would leave its switch case dead, because the lookup would return 0 and
        // getDataBinder would return null instead.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videos_fragment, LAYOUT_VIDEOSFRAGMENT);
    }

    /**
     * Single-root entry point. Example: R.layout.tag maps to local id 71, so the switch reaches
     * LAYOUT_TAG. With the root tagged "layout/tag_0" it returns a TagBindingImpl; with any other
     * tag it throws IllegalArgumentException. A layoutId not registered above maps to 0, and the
     * method returns null without reading the view at all.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The one-argument SparseIntArray.get returns 0 for absent keys, and the check below
        // depends on that default. Switching to a lookup with another default would send unknown
        // layouts into the tag check instead of returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout id is known to belong to this module. A view
            // for an unregistered layout therefore never has to carry a tag for this method to
            // return null.
            final Object tag = view.getTag();
            // A null tag on a registered layout is reported with a plain RuntimeException. That
            // keeps it apart from the IllegalArgumentException used when a tag is present but is
            // not the one the case expects.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag by calling equals on a string literal, so the tag must be
            // a String with exactly that text. A tag of any other type fails the comparison and
            // ends in that case's IllegalArgumentException. Every case either returns or throws,
            // so none falls through into the next.
            switch(localizedLayoutId) {
                // The expected string is the same key that InnerLayoutIdLookup maps back to
                // R.layout.activity_airtime_transfer. That is why getLayoutId and this case agree
                // on one tag for this layout.
                case  LAYOUT_ACTIVITYAIRTIMETRANSFER: {
                    if ("layout/activity_airtime_transfer_0".equals(tag)) {
                        return new ActivityAirtimeTransferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_airtime_transfer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBANKTRANSFER: {
                    if ("layout/activity_bank_transfer_0".equals(tag)) {
                        return new ActivityBankTransferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bank_transfer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBETFORUMHOME: {
                    if ("layout/activity_bet_forum_home_0".equals(tag)) {
                        return new ActivityBetForumHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bet_forum_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMMENTREPLY: {
                    if ("layout/activity_comment_reply_0".equals(tag)) {
                        return new ActivityCommentReplyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_comment_reply is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATEBETFORUMPOST: {
                    if ("layout/activity_create_bet_forum_post_0".equals(tag)) {
                        return new ActivityCreateBetForumPostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_bet_forum_post is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATEHMIPOST: {
                    if ("layout/activity_create_hmi_post_0".equals(tag)) {
                        return new ActivityCreateHmiPostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_hmi_post is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATEJOKES: {
                    if ("layout/activity_create_jokes_0".equals(tag)) {
                        return new ActivityCreateJokesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_jokes is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEARNMONEY: {
                    if ("layout/activity_earn_money_0".equals(tag)) {
                        return new ActivityEarnMoneyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_earn_money is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFORGOTTENPASSWORD: {
                    if ("layout/activity_forgotten_password_0".equals(tag)) {
                        return new ActivityForgottenPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgotten_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYJOINREFERRALPROGRAM: {
                    if ("layout/activity_join_referral_program_0".equals(tag)) {
                        return new ActivityJoinReferralProgramBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_join_referral_program is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPENDINGTRANSFER: {
                    if ("layout/activity_pending_transfer_0".equals(tag)) {
                        return new ActivityPendingTransferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pending_transfer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREADNEWSITEM: {
                    if ("layout/activity_read_news_item_0".equals(tag)) {
                        return new ActivityReadNewsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_read_news_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRULESANDREGULATIONS: {
                    if ("layout/activity_rules_and_regulations_0".equals(tag)) {
                        return new ActivityRulesAndRegulationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rules_and_regulations is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHPOSTS: {
                    if ("layout/activity_search_posts_0".equals(tag)) {
                        return new ActivitySearchPostsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_posts is invalid. Received: " + tag);
                }
                // Example of a mismatch: the sign-in layout id paired with a root tagged
                // "layout/fragment_home_0" throws here. The message names activity_sign_in and
                // repeats the received tag, so a root inflated from the wrong layout shows up at
                // once.
                case  LAYOUT_ACTIVITYSIGNIN: {
                    if ("layout/activity_sign_in_0".equals(tag)) {
                        return new ActivitySignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIEWBETFORUMPOST: {
                    if ("layout/activity_view_bet_forum_post_0".equals(tag)) {
                        return new ActivityViewBetForumPostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_bet_forum_post is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIEWHMIPOST: {
                    if ("layout/activity_view_hmi_post_0".equals(tag)) {
                        return new ActivityViewHmiPostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_hmi_post is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIEWMEMEITEM: {
                    if ("layout/activity_view_meme_item_0".equals(tag)) {
                        return new ActivityViewMemeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_meme_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIEWVIDEOPOST: {
                    if ("layout/activity_view_video_post_0".equals(tag)) {
                        return new ActivityViewVideoPostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_video_post is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWALLETHOME: {
                    if ("layout/activity_wallet_home_0".equals(tag)) {
                        return new ActivityWalletHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet_home is invalid. Received: " + tag);
                }
                // Two tags are accepted. "layout/ad_unified_0" builds AdUnifiedBindingImpl, and
                // "layout-v21/ad_unified_0" builds AdUnifiedBindingV21Impl. Which tag arrives
                // depends on which resource variant was inflated, so here the binding class
                // follows the tag, not the layout id, which is the same for both.
                case  LAYOUT_ADUNIFIED: {
                    if ("layout/ad_unified_0".equals(tag)) {
                        return new AdUnifiedBindingImpl(component, view);
                    }
                    if ("layout-v21/ad_unified_0".equals(tag)) {
                        return new AdUnifiedBindingV21Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_unified is invalid. Received: " + tag);
                }
                // Here the layout-v21 tag is tested first, the reverse of the ad_unified case.
                // Both tests are exact string matches on tags that differ, so the order does not
                // change which binding is returned.
                case  LAYOUT_ADUNIFIEDEMBED: {
                    if ("layout-v21/ad_unified_embed_0".equals(tag)) {
                        return new AdUnifiedEmbedBindingV21Impl(component, view);
                    }
                    if ("layout/ad_unified_embed_0".equals(tag)) {
                        return new AdUnifiedEmbedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_unified_embed is invalid. Received: " + tag);
                }
                case  LAYOUT_BETFORUMPOSTBODYSECTION: {
                    if ("layout/bet_forum_post_body_section_0".equals(tag)) {
                        return new BetForumPostBodySectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bet_forum_post_body_section is invalid. Received: " + tag);
                }
                case  LAYOUT_BETFORUMPOSTCREATEPOSTSECTION: {
                    if ("layout/bet_forum_post_create_post_section_0".equals(tag)) {
                        return new BetForumPostCreatePostSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bet_forum_post_create_post_section is invalid. Received: " + tag);
                }
                case  LAYOUT_BETFORUMPOSTIMAGESECTION: {
                    if ("layout/bet_forum_post_image_section_0".equals(tag)) {
                        return new BetForumPostImageSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bet_forum_post_image_section is invalid. Received: " + tag);
                }
                case  LAYOUT_BETFORUMPOSTRECOMMENDEDSECTION: {
                    if ("layout/bet_forum_post_recommended_section_0".equals(tag)) {
                        return new BetForumPostRecommendedSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bet_forum_post_recommended_section is invalid. Received: " + tag);
                }
                case  LAYOUT_BETFORUMPOSTRECYCLERITEM: {
                    if ("layout/bet_forum_post_recycler_item_0".equals(tag)) {
                        return new BetForumPostRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bet_forum_post_recycler_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BETFORUMPOSTTITLESECTION: {
                    if ("layout/bet_forum_post_title_section_0".equals(tag)) {
                        return new BetForumPostTitleSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bet_forum_post_title_section is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTRECYCLERITEM: {
                    if ("layout/comment_recycler_item_0".equals(tag)) {
                        return new CommentRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_recycler_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTREPLYLOADINGVIEW: {
                    if ("layout/comment_reply_loading_view_0".equals(tag)) {
                        return new CommentReplyLoadingViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_reply_loading_view is invalid. Received: " + tag);
                }
                // Unlike most cases, the constructor receives the single root wrapped in a
                // one-element array. That is the same form the View[] overload passes through, so
                // this binding is always built from an array of roots whichever overload is
                // called.
                case  LAYOUT_COMMENTVIEW: {
                    if ("layout/comment_view_0".equals(tag)) {
                        return new CommentViewBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for comment_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATUREDSLIDER: {
                    if ("layout/featured_slider_0".equals(tag)) {
                        return new FeaturedSliderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for featured_slider is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHMI: {
                    if ("layout/fragment_hmi_0".equals(tag)) {
                        return new FragmentHmiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hmi is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_GOSSIPFRAGMENT: {
                    if ("layout/gossip_fragment_0".equals(tag)) {
                        return new GossipFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gossip_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_GOSSIPSTREAMITEM: {
                    if ("layout/gossip_stream_item_0".equals(tag)) {
                        return new GossipStreamItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gossip_stream_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HMIPOSTBODYSECTION: {
                    if ("layout/hmi_post_body_section_0".equals(tag)) {
                        return new HmiPostBodySectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hmi_post_body_section is invalid. Received: " + tag);
                }
                case  LAYOUT_HMIPOSTRECOMMENDEDSECTION: {
                    if ("layout/hmi_post_recommended_section_0".equals(tag)) {
                        return new HmiPostRecommendedSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hmi_post_recommended_section is invalid. Received: " + tag);
                }
                case  LAYOUT_HMIPOSTRECYCLERITEM: {
                    if ("layout/hmi_post_recycler_item_0".equals(tag)) {
                        return new HmiPostRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hmi_post_recycler_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HMIPOSTSHAREYOURSTORYSECTION: {
                    if ("layout/hmi_post_share_your_story_section_0".equals(tag)) {
                        return new HmiPostShareYourStorySectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hmi_post_share_your_story_section is invalid. Received: " + tag);
                }
                case  LAYOUT_HMIPOSTTITLESECTION: {
                    if ("layout/hmi_post_title_section_0".equals(tag)) {
                        return new HmiPostTitleSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hmi_post_title_section is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMESLIDERITEMLAYOUT: {
                    if ("layout/home_slider_item_layout_0".equals(tag)) {
                        return new HomeSliderItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_slider_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_JOKEPOSTCREATEPOSTSECTION: {
                    if ("layout/joke_post_create_post_section_0".equals(tag)) {
                        return new JokePostCreatePostSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for joke_post_create_post_section is invalid. Received: " + tag);
                }
                case  LAYOUT_LOADMORESUBCOMMENTS: {
                    if ("layout/load_more_sub_comments_0".equals(tag)) {
                        return new LoadMoreSubCommentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for load_more_sub_comments is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMEIMAGERECYCLERITEM: {
                    if ("layout/meme_image_recycler_item_0".equals(tag)) {
                        return new MemeImageRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for meme_image_recycler_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMEIMAGETHUMBNAILSECTION: {
                    if ("layout/meme_image_thumbnail_section_0".equals(tag)) {
                        return new MemeImageThumbnailSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for meme_image_thumbnail_section is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMETEXTRECYCLERITEM: {
                    if ("layout/meme_text_recycler_item_0".equals(tag)) {
                        return new MemeTextRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for meme_text_recycler_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMETITLESECTION: {
                    if ("layout/meme_title_section_0".equals(tag)) {
                        return new MemeTitleSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for meme_title_section is invalid. Received: " + tag);
                }
                case  LAYOUT_MEMESFRAGMENT: {
                    if ("layout/memes_fragment_0".equals(tag)) {
                        return new MemesFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for memes_fragment is invalid. Received: " + tag);
                }
                // Wraps the root in a one-element array, as the comment_view case does. A caller
                // using the single-view overload still gets a NewCommentWidgetBindingImpl built
                // from an array.
                case  LAYOUT_NEWCOMMENTWIDGET: {
                    if ("layout/new_comment_widget_0".equals(tag)) {
                        return new NewCommentWidgetBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for new_comment_widget is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDCOMMENTSECTION: {
                    if ("layout/news_feed_comment_section_0".equals(tag)) {
                        return new NewsFeedCommentSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_comment_section is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDEMBEDEDSECTION: {
                    if ("layout/news_feed_embeded_section_0".equals(tag)) {
                        return new NewsFeedEmbededSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_embeded_section is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDIMAGECAPTIONSECTION: {
                    if ("layout/news_feed_image_caption_section_0".equals(tag)) {
                        return new NewsFeedImageCaptionSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_image_caption_section is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDIMAGEPARAGRAPHSECTION: {
                    if ("layout/news_feed_image_paragraph_section_0".equals(tag)) {
                        return new NewsFeedImageParagraphSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_image_paragraph_section is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDIMAGETHUMBNAILSECTION: {
                    if ("layout/news_feed_image_thumbnail_section_0".equals(tag)) {
                        return new NewsFeedImageThumbnailSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_image_thumbnail_section is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDPARAGRAPHHEADERSECTION: {
                    if ("layout/news_feed_paragraph_header_section_0".equals(tag)) {
                        return new NewsFeedParagraphHeaderSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_paragraph_header_section is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDPARAGRAPHSECTION: {
                    if ("layout/news_feed_paragraph_section_0".equals(tag)) {
                        return new NewsFeedParagraphSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_paragraph_section is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDRECOMMENDEDSECTION: {
                    if ("layout/news_feed_recommended_section_0".equals(tag)) {
                        return new NewsFeedRecommendedSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_recommended_section is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDTITLESECTION: {
                    if ("layout/news_feed_title_section_0".equals(tag)) {
                        return new NewsFeedTitleSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_title_section is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDVIDEOSECTION: {
                    if ("layout/news_feed_video_section_0".equals(tag)) {
                        return new NewsFeedVideoSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_video_section is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWSFEEDYOUTUBEVIDEOSECTION: {
                    if ("layout/news_feed_youtube_video_section_0".equals(tag)) {
                        return new NewsFeedYoutubeVideoSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_feed_youtube_video_section is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEFRAGMENT: {
                    if ("layout/profile_fragment_0".equals(tag)) {
                        return new ProfileFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOMMENDEDBETFORUMPOSTITEM: {
                    if ("layout/recommended_bet_forum_post_item_0".equals(tag)) {
                        return new RecommendedBetForumPostItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommended_bet_forum_post_item is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOMMENDEDHMIPOSTITEM: {
                    if ("layout/recommended_hmi_post_item_0".equals(tag)) {
                        return new RecommendedHmiPostItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommended_hmi_post_item is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOMMENDEDNEWSFEEDITEM: {
                    if ("layout/recommended_news_feed_item_0".equals(tag)) {
                        return new RecommendedNewsFeedItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommended_news_feed_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHITEM: {
                    if ("layout/search_item_0".equals(tag)) {
                        return new SearchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
                }
                case  LAYOUT_STREAMADPARAGRAHEMBEDVIEW: {
                    if ("layout/stream_ad_paragrah_embed_view_0".equals(tag)) {
                        return new StreamAdParagrahEmbedViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stream_ad_paragrah_embed_view is invalid. Received: " + tag);
                }
                case  LAYOUT_STREAMADVIEW: {
                    if ("layout/stream_ad_view_0".equals(tag)) {
                        return new StreamAdViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stream_ad_view is invalid. Received: " + tag);
                }
                case  LAYOUT_STREAMITEMLOADINGVIEW: {
                    if ("layout/stream_item_loading_view_0".equals(tag)) {
                        return new StreamItemLoadingViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stream_item_loading_view is invalid. Received: " + tag);
                }
                case  LAYOUT_SUBCOMMENTRECYCLERITEM: {
                    if ("layout/sub_comment_recycler_item_0".equals(tag)) {
                        return new SubCommentRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sub_comment_recycler_item is invalid. Received: " + tag);
                }
                // The error text reads "The tag for tag" only because the layout is named tag.
                // Every case builds its message the same way, naming the layout and repeating the
                // tag it received.
                case  LAYOUT_TAG: {
                    if ("layout/tag_0".equals(tag)) {
                        return new TagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tag is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSACTIONITEM: {
                    if ("layout/transaction_item_0".equals(tag)) {
                        return new TransactionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for transaction_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEORECYCLERITEM: {
                    if ("layout/video_recycler_item_0".equals(tag)) {
                        return new VideoRecyclerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_recycler_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOTITLESECTION: {
                    if ("layout/video_title_section_0".equals(tag)) {
                        return new VideoTitleSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_title_section is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOVIDEOPLAYERSECTION: {
                    if ("layout/video_video_player_section_0".equals(tag)) {
                        return new VideoVideoPlayerSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_video_player_section is invalid. Received: " + tag);
                }
                // Last case of the switch. Together with the 75 cases above, every local id from 1
                // to 76 has a case, so no registered layout id leaves the switch without returning
                // or throwing.
                case  LAYOUT_VIDEOSFRAGMENT: {
                    if ("layout/videos_fragment_0".equals(tag)) {
                        return new VideosFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for videos_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not registered, since the lookup then gave 0. Returning
        // null rather than throwing marks the layout as unknown to this mapper.
        return null;
    }

    /**
     * Entry point for bindings built from several root views. Example: with layoutId
     * R.layout.comment_view and views[0] tagged "layout/comment_view_0", the lookup gives 31 and a
     * CommentViewBindingImpl is built over the whole array. Only comment_view and
     * new_comment_widget are handled; every other registered id falls out of the switch and gets
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before any lookup, so views[0] below always exists. An
        // empty array therefore yields null even for a registered layout id.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. Later elements of the array are passed to the
            // binding constructor without being examined here, and a null element at index 0 would
            // fail on getTag.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch has no default and only two cases. A registered single-root layout such
            // as fragment_home maps to 34, matches no case, and the method returns null rather
            // than throwing.
            switch(localizedLayoutId) {
                case  LAYOUT_COMMENTVIEW: {
                    if ("layout/comment_view_0".equals(tag)) {
                        return new CommentViewBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for comment_view is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWCOMMENTWIDGET: {
                    if ("layout/new_comment_widget_0".equals(tag)) {
                        return new NewCommentWidgetBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for new_comment_widget is invalid. Received: " + tag);
                }
            }
        }
        // Covers both unregistered layout ids and registered ids that have no array-based binding.
        // Callers cannot tell these two outcomes apart from the return value.
        return null;
    }

    /**
     * Reverse lookup from a root tag string to its R.layout id, with 0 meaning unknown. Example:
     * "layout-v21/ad_unified_0" and "layout/ad_unified_0" both return R.layout.ad_unified, while a
     * tag absent from the table returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before InnerLayoutIdLookup is touched, so the holder class is not
        // initialized for that call. HashMap.get(null) would also give null here, so the result
        // would be the same either way.
        if (tag == null) {
            return 0;
        }
        // The first access triggers the holder class's static block, which builds all 78 entries.
        // JVM class initialization runs that block once, even if several threads make their first
        // call at the same moment.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key yields null. The conditional turns it into 0 instead of auto-unboxing it,
        // which would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding-variable id to its name. Ids 0 to 3 are known; for example, 2 gives
     * "viewModel". Any other id returns null, because SparseArray.get yields null for absent keys,
     * and that null is passed back to the caller unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call here loads InnerBrLookup and runs its static block. Later calls only read
        // the already-filled SparseArray.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new list on every call, holding a fresh instance of the androidx base-adapters
     * mapper. The list capacity of 1 matches that single entry, and no instance of it is cached or
     * shared by this class.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because that class has the same simple name as this
        // one. A plain DataBinderMapperImpl here would refer to this class itself.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class loaded on first access from convertBrIdToString, so its table is never built if
     * that method is never called. Ids 1 and 3 map to "positon" and "position"; they are separate
     * entries and are returned exactly as stored.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // Id 0 maps to "_all", so convertBrIdToString(0) returns that string rather than null.
            // The other ids follow in ascending order with no gaps up to 3.
            sKeys.put(0, "_all");
            sKeys.put(1, "positon");
            sKeys.put(2, "viewModel");
            sKeys.put(3, "position");
        }
    }

    /**
     * Holds 78 keys for 76 layouts. ad_unified and ad_unified_embed each have a plain key and a
     * layout-v21 key pointing at one R.layout id, so the map cannot be inverted without loss. The
     * initial size of 78 rounds up to a 128-slot table with a threshold of 0.75 × 128 = 96, so all
     * 78 puts fit without a rehash.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

        static {
            // Each key must equal, character for character, the literal that getDataBinder tests
            // for that layout, including the layout/ prefix and the _0 suffix. If a key differed,
            // getLayoutId would report a layout whose binding then fails with
            // IllegalArgumentException.
            sKeys.put("layout/activity_airtime_transfer_0", R.layout.activity_airtime_transfer);
            sKeys.put("layout/activity_bank_transfer_0", R.layout.activity_bank_transfer);
            sKeys.put("layout/activity_bet_forum_home_0", R.layout.activity_bet_forum_home);
            sKeys.put("layout/activity_comment_reply_0", R.layout.activity_comment_reply);
            sKeys.put("layout/activity_create_bet_forum_post_0", R.layout.activity_create_bet_forum_post);
            sKeys.put("layout/activity_create_hmi_post_0", R.layout.activity_create_hmi_post);
            sKeys.put("layout/activity_create_jokes_0", R.layout.activity_create_jokes);
            sKeys.put("layout/activity_earn_money_0", R.layout.activity_earn_money);
            sKeys.put("layout/activity_forgotten_password_0", R.layout.activity_forgotten_password);
            sKeys.put("layout/activity_join_referral_program_0", R.layout.activity_join_referral_program);
            sKeys.put("layout/activity_pending_transfer_0", R.layout.activity_pending_transfer);
            sKeys.put("layout/activity_read_news_item_0", R.layout.activity_read_news_item);
            sKeys.put("layout/activity_rules_and_regulations_0", R.layout.activity_rules_and_regulations);
            sKeys.put("layout/activity_search_posts_0", R.layout.activity_search_posts);
            sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
            sKeys.put("layout/activity_view_bet_forum_post_0", R.layout.activity_view_bet_forum_post);
            sKeys.put("layout/activity_view_hmi_post_0", R.layout.activity_view_hmi_post);
            sKeys.put("layout/activity_view_meme_item_0", R.layout.activity_view_meme_item);
            sKeys.put("layout/activity_view_video_post_0", R.layout.activity_view_video_post);
            sKeys.put("layout/activity_wallet_home_0", R.layout.activity_wallet_home);
            // This key and the next both map to R.layout.ad_unified. getLayoutId therefore cannot
            // say which variant a tag came from, while getDataBinder still can, because it
            // compares the tag text itself.
            sKeys.put("layout/ad_unified_0", R.layout.ad_unified);
            sKeys.put("layout-v21/ad_unified_0", R.layout.ad_unified);
            // The embed variants are listed v21 first, matching the order of checks in
            // getDataBinder. HashMap ignores insertion order, so this does not affect lookups.
            sKeys.put("layout-v21/ad_unified_embed_0", R.layout.ad_unified_embed);
            sKeys.put("layout/ad_unified_embed_0", R.layout.ad_unified_embed);
            sKeys.put("layout/bet_forum_post_body_section_0", R.layout.bet_forum_post_body_section);
            sKeys.put("layout/bet_forum_post_create_post_section_0", R.layout.bet_forum_post_create_post_section);
            sKeys.put("layout/bet_forum_post_image_section_0", R.layout.bet_forum_post_image_section);
            sKeys.put("layout/bet_forum_post_recommended_section_0", R.layout.bet_forum_post_recommended_section);
            sKeys.put("layout/bet_forum_post_recycler_item_0", R.layout.bet_forum_post_recycler_item);
            sKeys.put("layout/bet_forum_post_title_section_0", R.layout.bet_forum_post_title_section);
            sKeys.put("layout/comment_recycler_item_0", R.layout.comment_recycler_item);
            sKeys.put("layout/comment_reply_loading_view_0", R.layout.comment_reply_loading_view);
            // The tag for an array-based layout is stored here like any other. getLayoutId gives
            // no hint that this layout needs the View[] overload.
            sKeys.put("layout/comment_view_0", R.layout.comment_view);
            sKeys.put("layout/featured_slider_0", R.layout.featured_slider);
            sKeys.put("layout/fragment_hmi_0", R.layout.fragment_hmi);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/gossip_fragment_0", R.layout.gossip_fragment);
            sKeys.put("layout/gossip_stream_item_0", R.layout.gossip_stream_item);
            sKeys.put("layout/hmi_post_body_section_0", R.layout.hmi_post_body_section);
            sKeys.put("layout/hmi_post_recommended_section_0", R.layout.hmi_post_recommended_section);
            sKeys.put("layout/hmi_post_recycler_item_0", R.layout.hmi_post_recycler_item);
            sKeys.put("layout/hmi_post_share_your_story_section_0", R.layout.hmi_post_share_your_story_section);
            sKeys.put("layout/hmi_post_title_section_0", R.layout.hmi_post_title_section);
            sKeys.put("layout/home_slider_item_layout_0", R.layout.home_slider_item_layout);
            sKeys.put("layout/joke_post_create_post_section_0", R.layout.joke_post_create_post_section);
            sKeys.put("layout/load_more_sub_comments_0", R.layout.load_more_sub_comments);
            sKeys.put("layout/meme_image_recycler_item_0", R.layout.meme_image_recycler_item);
            sKeys.put("layout/meme_image_thumbnail_section_0", R.layout.meme_image_thumbnail_section);
            sKeys.put("layout/meme_text_recycler_item_0", R.layout.meme_text_recycler_item);
            sKeys.put("layout/meme_title_section_0", R.layout.meme_title_section);
            sKeys.put("layout/memes_fragment_0", R.layout.memes_fragment);
            // Like comment_view, this maps to an array-based layout. The R.layout id returned here
            // is the one both getDataBinder overloads accept for new_comment_widget.
            sKeys.put("layout/new_comment_widget_0", R.layout.new_comment_widget);
            sKeys.put("layout/news_feed_comment_section_0", R.layout.news_feed_comment_section);
            sKeys.put("layout/news_feed_embeded_section_0", R.layout.news_feed_embeded_section);
            sKeys.put("layout/news_feed_image_caption_section_0", R.layout.news_feed_image_caption_section);
            sKeys.put("layout/news_feed_image_paragraph_section_0", R.layout.news_feed_image_paragraph_section);
            sKeys.put("layout/news_feed_image_thumbnail_section_0", R.layout.news_feed_image_thumbnail_section);
            sKeys.put("layout/news_feed_paragraph_header_section_0", R.layout.news_feed_paragraph_header_section);
            sKeys.put("layout/news_feed_paragraph_section_0", R.layout.news_feed_paragraph_section);
            sKeys.put("layout/news_feed_recommended_section_0", R.layout.news_feed_recommended_section);
            sKeys.put("layout/news_feed_title_section_0", R.layout.news_feed_title_section);
            sKeys.put("layout/news_feed_video_section_0", R.layout.news_feed_video_section);
            sKeys.put("layout/news_feed_youtube_video_section_0", R.layout.news_feed_youtube_video_section);
            sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
            sKeys.put("layout/recommended_bet_forum_post_item_0", R.layout.recommended_bet_forum_post_item);
            sKeys.put("layout/recommended_hmi_post_item_0", R.layout.recommended_hmi_post_item);
            sKeys.put("layout/recommended_news_feed_item_0", R.layout.recommended_news_feed_item);
            sKeys.put("layout/search_item_0", R.layout.search_item);
            sKeys.put("layout/stream_ad_paragrah_embed_view_0", R.layout.stream_ad_paragrah_embed_view);
            sKeys.put("layout/stream_ad_view_0", R.layout.stream_ad_view);
            sKeys.put("layout/stream_item_loading_view_0", R.layout.stream_item_loading_view);
            sKeys.put("layout/sub_comment_recycler_item_0", R.layout.sub_comment_recycler_item);
            sKeys.put("layout/tag_0", R.layout.tag);
            sKeys.put("layout/transaction_item_0", R.layout.transaction_item);
            sKeys.put("layout/video_recycler_item_0", R.layout.video_recycler_item);
            sKeys.put("layout/video_title_section_0", R.layout.video_title_section);
            sKeys.put("layout/video_video_player_section_0", R.layout.video_video_player_section);
            // Last of the 78 entries. A layout registered in INTERNAL_LAYOUT_ID_LOOKUP but missing
            // here would still bind through getDataBinder, yet getLayoutId would return 0 for its
            // tag.
            sKeys.put("layout/videos_fragment_0", R.layout.videos_fragment);
        }
    }
}
