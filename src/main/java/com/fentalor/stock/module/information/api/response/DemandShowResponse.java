/*
 * Holds the decoded reply for one on-demand show: an ip string beside a single Show record. Show
 * carries flat scalars (string ids, counts, status codes, long times) and four nested holders:
 * Cover_images for image links, Create_user for the author profile, Show_urls for file entries and
 * Tag for one category label. Every class is a plain mutable bean with no logic, filled only
 * through its setters or by a reflective mapper. @Keep stops code shrinking from removing or
 * renaming these classes and members, so a mapper that looks them up by name still finds them.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DemandShowResponse {

    /**
     * Raw string as received; nothing here parses or validates it, and it stays null when the
     * reply lacks it.
     */
    private String ip;

    /**
     * The only child that holds the show data. It is null when absent, so check it before chained
     * reads such as getShow().getCreate_user().
     */
    private Show show;

    public String getIp() {
        return ip;
    }

    public Show getShow() {
        return show;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setShow(Show show) {
        this.show = show;
    }

    /**
     * Flat record for one show. Primitive fields default to 0 when the reply omits them, so a 0
     * status, source or view_count looks the same as a missing value. Reference fields default to
     * null.
     */
    @Keep
    public static class Show {

        private Anchor anchor;

        private int app_type;

        private int category_id;

        /**
         * Kept as a String, unlike the int view_count. A caller that needs arithmetic must parse
         * it and handle null or non-numeric text itself.
         */
        private String comment_count;

        /**
         * A wrapper object rather than a bare list; the image links sit one level down, in
         * Cover_images.image.
         */
        private Cover_images cover_images;
        /**
         * Stored as a long, so large numeric times fit without overflow. Nothing here fixes the
         * unit.
         */
        private long create_time;

        private Create_user create_user;

        private String detail;

        /**
         * id, liveshow_id, post_id and show_stocks_id are all strings, so compare them with equals
         * rather than ==.
         */
        private String id;

        private String liveshow_id;

        private String post_id;

        private String show_stocks_id;

        /**
         * Wrapped like cover_images: reach the entries through getShow_urls().getShow_url(),
         * checking each level for null.
         */
        private Show_urls show_urls;

        private int source;

        private int status;

        private Tag tag;

        private String title;

        private long update_time;

        private int view_count;

        public Anchor getAnchor() {
            return anchor;
        }

        public int getApp_type() {
            return app_type;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getComment_count() {
            return comment_count;
        }

        public Cover_images getCover_images() {
            return cover_images;
        }

        public long getCreate_time() {
            return create_time;
        }

        public Create_user getCreate_user() {
            return create_user;
        }

        public String getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public String getLiveshow_id() {
            return liveshow_id;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getShow_stocks_id() {
            return show_stocks_id;
        }

        public Show_urls getShow_urls() {
            return show_urls;
        }

        public int getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public Tag getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public int getView_count() {
            return view_count;
        }

        public void setAnchor(Anchor anchor) {
            this.anchor = anchor;
        }

        public void setApp_type(int app_type) {
            this.app_type = app_type;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setCover_images(Cover_images cover_images) {
            this.cover_images = cover_images;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setCreate_user(Create_user create_user) {
            this.create_user = create_user;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLiveshow_id(String liveshow_id) {
            this.liveshow_id = liveshow_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public void setShow_stocks_id(String show_stocks_id) {
            this.show_stocks_id = show_stocks_id;
        }

        public void setShow_urls(Show_urls show_urls) {
            this.show_urls = show_urls;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTag(Tag tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }

        /**
         * Holds the image list as given. The getter returns the same reference, so edits made
         * through it change this object.
         */
        @Keep
        public static class Cover_images {
            private List<String> image;

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }
        }

        /**
         * Author profile. auth_user is a primitive boolean read through isAuth_user, so a missing
         * flag reads as false, and pro reads as 0; auth_info, avatar, nickName and uid stay null.
         */
        @Keep
        public static class Create_user {
            private String auth_info;

            private boolean auth_user;

            private String avatar;

            private String nickName;

            private int pro;

            private String uid;

            public String getAuth_info() {
                return auth_info;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPro() {
                return pro;
            }

            public String getUid() {
                return uid;
            }

            public boolean isAuth_user() {
                return auth_user;
            }

            public void setAuth_info(String auth_info) {
                this.auth_info = auth_info;
            }

            public void setAuth_user(boolean auth_user) {
                this.auth_user = auth_user;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPro(int pro) {
                this.pro = pro;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * Holds one list of Show_url entries. The field, the inner class and a String field on
         * each entry all share the name show_url, so getShow_url() returns a list here but a
         * String on an entry.
         */
        @Keep
        public static class Show_urls {
            private List<Show_url> show_url;

            public List<Show_url> getShow_url() {
                return show_url;
            }

            public void setShow_url(List<Show_url> show_url) {
                this.show_url = show_url;
            }

            /**
             * One file entry. create_time, duration and size are longs that read 0 when missing.
             * show_url and stream_url are two separate strings, and either may be null.
             */
            @Keep
            public static class Show_url {
                private long create_time;

                private long duration;

                private String file_id;

                private String show_url;

                private long size;

                private String stream_url;

                public long getCreate_time() {
                    return create_time;
                }

                public long getDuration() {
                    return duration;
                }

                public String getFile_id() {
                    return file_id;
                }

                public String getShow_url() {
                    return show_url;
                }

                public long getSize() {
                    return size;
                }

                public String getStream_url() {
                    return stream_url;
                }

                public void setCreate_time(long create_time) {
                    this.create_time = create_time;
                }

                public void setDuration(long duration) {
                    this.duration = duration;
                }

                public void setFile_id(String file_id) {
                    this.file_id = file_id;
                }

                public void setShow_url(String show_url) {
                    this.show_url = show_url;
                }

                public void setSize(long size) {
                    this.size = size;
                }

                public void setStream_url(String stream_url) {
                    this.stream_url = stream_url;
                }
            }
        }

        /**
         * A numeric id and a label name. This id is an int, while Show.id is a String, so the two
         * cannot be compared directly.
         */
        @Keep
        public static class Tag {
            private int id;

            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
