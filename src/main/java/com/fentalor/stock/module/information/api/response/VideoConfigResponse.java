/*
 * Mirrors a nested video configuration reply with public fields and no logic. Each ListBean entry
 * carries type, area and id, plus a home_manager holder and an entrance_manager holder.
 * home_manager descends through HomeManagerListStuBean topics to SpecialTopicVideoListBean items,
 * each with video_info and set_video_info. Titles, subtitles and pictures are StrBean objects, and
 * HotVideoResponse reuses VideoInfoBean for its list.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VideoConfigResponse {

/**
* list
*/

public List<ListBean> list;


@Keep
public static class ListBean{
/**
* type
*/

public int type;
/**
* area
*/

public int area;
/**
* home_manager
*/

public HomeManagerBean home_manager;

public String id;

        public EntranceManagerBean entrance_manager;


/**
* home_manager
*/
@Keep
public static class HomeManagerBean{

/**
* count
*/

public int count;

/**
 * count is a separate int, not derived from this list's size, so nothing keeps the two equal.
 */
public List<HomeManagerListStuBean> home_manager_list_stu;

/**
* home_manager_list_stu
*/
@Keep
public static class HomeManagerListStuBean{


public StrBean title;

public String special_topic_id;


public List<SpecialTopicVideoListBean> special_topic_video_list;



/**
* special_topic_video_list
*/
@Keep
public static class SpecialTopicVideoListBean{
/**
* video_info
*/

public VideoInfoBean video_info;

/**
 * type and id sit beside both nested holders; nothing here links type to which holder is filled.
 */
public int type;

public String id;


public SetVideoInfoBean set_video_info;

/**
* set_video_info
*/
@Keep
public static class SetVideoInfoBean{
/**
* set_id
*/

public String set_id;
/**
* title
*/

public StrBean title;
/**
* sub_title
*/

public StrBean sub_title;
/**
* picture_url
*/

public StrBean picture_url;

public String tag;

public long create_time;


public long update_time;

public int area;

public StrBean introduction;
}

/**
* video_info
*/
@Keep
public static class VideoInfoBean{
/**
* tag
*/

public String tag;

public int area;

public StrBean title;

public String video_id;

public StrBean sub_title;

public String video_url;

public StrBean picture_url;

/**
 * Holds video_time, times, source_type and source_id, and is null when the reply lacks
 * video_extra_info.
 */
public VideoExtraInfoBean video_extra_info;

public long create_time;

public long update_time;

public String corner_mark;
public boolean hot_flag;

/**
* video_extra_info
*/
@Keep
public static class VideoExtraInfoBean{
/**
* video_time
*/

public long video_time;
/**
* times
*/

public long times;

public int source_type;

public String source_id;
}
}
}
}
}
/**
 * Sibling of home_manager inside ListBean, with its own type, a biz_id string, a StrBean title and
 * picture, and a plain icon string.
 */
@Keep
/**
* entrance_manager
*/
public static class EntranceManagerBean{
/**
* type
*/

public int type;
public String biz_id;



public StrBean title;

public StrBean picture;

public String icon;
}
}

/**
* Localized text: cn, tw, en and show variants.
*/
@Keep
public static class StrBean{


public String cn;


public String tw;


public String en;

public String show;

}
}
