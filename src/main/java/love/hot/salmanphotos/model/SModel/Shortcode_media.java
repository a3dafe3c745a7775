/*
 * Holds one media item's fields as a plain data object with no logic of its own. Each public field
 * is paired with a getter and setter that read or write that same field. Flags, counts, ids and
 * the timestamp are kept as String, not as boolean or numeric types. Nested objects and the
 * display resource list keep their own structure as separate model types. toString joins every
 * field into one text line.
 */
package love.hot.salmanphotos.model.SModel;

import java.util.ArrayList;

public class Shortcode_media {
    /**
     * Flag fields such as this one are plain String, so a caller must compare text rather than
     * test a boolean, and null means the value was never set.
     */
    public String comments_disabled;

    /**
     * Nested model object; it stays null unless something assigns it, so callers that chain into
     * it must check for null first.
     */
    public Dash_info dash_info;

    public Edge_media_to_comment edge_media_to_comment;

    public String viewer_has_saved_to_collection;

    public String viewer_has_saved;

    /**
     * The list reference is stored exactly as assigned, and the getter returns that same list, so
     * edits made through the getter change this object's data.
     */
    public ArrayList<Display_resources> display_resources;

    public Edge_web_media_to_related_media edge_web_media_to_related_media;

    public String display_url;

    public Edge_media_to_tagged_user edge_media_to_tagged_user;

    /**
     * The id is text, not a number, so comparing or sorting ids must use String methods.
     */
    public String id;

    /**
     * The video flag and video_url are separate fields with no rule here tying them together, so a
     * caller should not assume a non-null video_url whatever is_video holds.
     */
    public String is_video;

    public String video_url;

    public String is_ad;

    public Dimensions dimensions;

    public String should_log_client_event;

    public String caption_is_edited;

    public Edge_media_to_caption edge_media_to_caption;

    public String __typename;

    public String gating_info;

    public String tracking_token;

    /**
     * The view count is a String, so arithmetic needs an explicit parse, and that parse fails on
     * null or non-numeric text.
     */
    public String video_view_count;

    public String media_preview;

    public String viewer_has_liked;

    public Edge_media_to_sponsor_user edge_media_to_sponsor_user;

    public Owner owner;

    public String shortcode;

    /**
     * The timestamp is kept as raw text with no conversion, so a caller must parse it before
     * treating it as a time.
     */
    public String taken_at_timestamp;

    public Edge_media_preview_like edge_media_preview_like;

    /**
     * Each getter returns its field with no copying or defaulting, and each setter overwrites it
     * unchecked, so writing the public field directly has the same effect as calling the setter.
     */
    public String getCaption_is_edited ()
    {
        return caption_is_edited;
    }

    public void setCaption_is_edited (String caption_is_edited)
    {
        this.caption_is_edited = caption_is_edited;
    }

    public String getComments_disabled ()
    {
        return comments_disabled;
    }

    public void setComments_disabled (String comments_disabled)
    {
        this.comments_disabled = comments_disabled;
    }

    public Dash_info getDash_info ()
    {
        return dash_info;
    }

    public void setDash_info (Dash_info dash_info)
    {
        this.dash_info = dash_info;
    }

    public Edge_media_to_comment getEdge_media_to_comment ()
    {
        return edge_media_to_comment;
    }

    public void setEdge_media_to_comment (Edge_media_to_comment edge_media_to_comment)
    {
        this.edge_media_to_comment = edge_media_to_comment;
    }

    public String getViewer_has_saved_to_collection ()
    {
        return viewer_has_saved_to_collection;
    }

    public void setViewer_has_saved_to_collection (String viewer_has_saved_to_collection)
    {
        this.viewer_has_saved_to_collection = viewer_has_saved_to_collection;
    }

    public String getViewer_has_saved ()
    {
        return viewer_has_saved;
    }

    public void setViewer_has_saved (String viewer_has_saved)
    {
        this.viewer_has_saved = viewer_has_saved;
    }

    /**
     * The getter hands back the stored list itself rather than a copy, so an empty list and null
     * (never set) stay distinguishable to the caller.
     */
    public ArrayList<Display_resources> getDisplay_resources ()
    {
        return display_resources;
    }

    /**
     * No defensive copy is made, so the caller and this object share one list after the call.
     */
    public void setDisplay_resources (ArrayList<Display_resources> display_resources)
    {
        this.display_resources = display_resources;
    }

    public Edge_web_media_to_related_media getEdge_web_media_to_related_media ()
    {
        return edge_web_media_to_related_media;
    }

    public void setEdge_web_media_to_related_media (Edge_web_media_to_related_media edge_web_media_to_related_media)
    {
        this.edge_web_media_to_related_media = edge_web_media_to_related_media;
    }

    public String getDisplay_url ()
    {
        return display_url;
    }

    public void setDisplay_url (String display_url)
    {
        this.display_url = display_url;
    }

    public Edge_media_to_tagged_user getEdge_media_to_tagged_user ()
    {
        return edge_media_to_tagged_user;
    }

    public void setEdge_media_to_tagged_user (Edge_media_to_tagged_user edge_media_to_tagged_user)
    {
        this.edge_media_to_tagged_user = edge_media_to_tagged_user;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getIs_video ()
    {
        return is_video;
    }

    public void setIs_video (String is_video)
    {
        this.is_video = is_video;
    }

    public String getVideo_url ()
    {
        return video_url;
    }

    public void setVideo_url (String video_url)
    {
        this.video_url = video_url;
    }

    public String getIs_ad ()
    {
        return is_ad;
    }

    public void setIs_ad (String is_ad)
    {
        this.is_ad = is_ad;
    }

    public Dimensions getDimensions ()
    {
        return dimensions;
    }

    public void setDimensions (Dimensions dimensions)
    {
        this.dimensions = dimensions;
    }

    public String getShould_log_client_event ()
    {
        return should_log_client_event;
    }

    public void setShould_log_client_event (String should_log_client_event)
    {
        this.should_log_client_event = should_log_client_event;
    }

    public Edge_media_to_caption getEdge_media_to_caption ()
    {
        return edge_media_to_caption;
    }

    public void setEdge_media_to_caption (Edge_media_to_caption edge_media_to_caption)
    {
        this.edge_media_to_caption = edge_media_to_caption;
    }

    /**
     * The leading double underscore in the field name is carried into the accessor names
     * get__typename and set__typename.
     */
    public String get__typename ()
    {
        return __typename;
    }

    public void set__typename (String __typename)
    {
        this.__typename = __typename;
    }

    public String getGating_info ()
    {
        return gating_info;
    }

    public void setGating_info (String gating_info)
    {
        this.gating_info = gating_info;
    }

    public String getTracking_token ()
    {
        return tracking_token;
    }

    public void setTracking_token (String tracking_token)
    {
        this.tracking_token = tracking_token;
    }

    public String getVideo_view_count ()
    {
        return video_view_count;
    }

    public void setVideo_view_count (String video_view_count)
    {
        this.video_view_count = video_view_count;
    }

    public String getMedia_preview ()
    {
        return media_preview;
    }

    public void setMedia_preview (String media_preview)
    {
        this.media_preview = media_preview;
    }

    public String getViewer_has_liked ()
    {
        return viewer_has_liked;
    }

    public void setViewer_has_liked (String viewer_has_liked)
    {
        this.viewer_has_liked = viewer_has_liked;
    }

    public Edge_media_to_sponsor_user getEdge_media_to_sponsor_user ()
    {
        return edge_media_to_sponsor_user;
    }

    public void setEdge_media_to_sponsor_user (Edge_media_to_sponsor_user edge_media_to_sponsor_user)
    {
        this.edge_media_to_sponsor_user = edge_media_to_sponsor_user;
    }

    public Owner getOwner ()
    {
        return owner;
    }

    public void setOwner (Owner owner)
    {
        this.owner = owner;
    }

    public String getShortcode ()
    {
        return shortcode;
    }

    public void setShortcode (String shortcode)
    {
        this.shortcode = shortcode;
    }

    public String getTaken_at_timestamp ()
    {
        return taken_at_timestamp;
    }

    public void setTaken_at_timestamp (String taken_at_timestamp)
    {
        this.taken_at_timestamp = taken_at_timestamp;
    }

    public Edge_media_preview_like getEdge_media_preview_like ()
    {
        return edge_media_preview_like;
    }

    public void setEdge_media_preview_like (Edge_media_preview_like edge_media_preview_like)
    {
        this.edge_media_preview_like = edge_media_preview_like;
    }

    @Override
    public String toString()
    {
        // The label at the start is the fixed text ClassPojo, not the class name; a null field
        // prints as the word null, and nested objects and the list print through their own
        // toString.
        return "ClassPojo [comments_disabled = "+comments_disabled+", dash_info = "+dash_info+", edge_media_to_comment = "+edge_media_to_comment+", viewer_has_saved_to_collection = "+viewer_has_saved_to_collection+", viewer_has_saved = "+viewer_has_saved+", display_resources = "+display_resources+", edge_web_media_to_related_media = "+edge_web_media_to_related_media+", display_url = "+display_url+", edge_media_to_tagged_user = "+edge_media_to_tagged_user+", id = "+id+", is_video = "+is_video+", video_url = "+video_url+", is_ad = "+is_ad+", dimensions = "+dimensions+", should_log_client_event = "+should_log_client_event+", caption_is_edited = "+caption_is_edited+", edge_media_to_caption = "+edge_media_to_caption+", __typename = "+__typename+", gating_info = "+gating_info+", tracking_token = "+tracking_token+", video_view_count = "+video_view_count+", media_preview = "+media_preview+", viewer_has_liked = "+viewer_has_liked+", edge_media_to_sponsor_user = "+edge_media_to_sponsor_user+", owner = "+owner+", shortcode = "+shortcode+", taken_at_timestamp = "+taken_at_timestamp+", edge_media_preview_like = "+edge_media_preview_like+"]";
    }
}
