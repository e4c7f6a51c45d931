/*
 * Carries one theme record between JSON and Java code, with the nested purchase details held in a
 * Buytheme object reached through the buytheme field. Gson binds each field by its @SerializedName
 * key, while Jackson binds by the getter and setter names, which spell the same keys, so both
 * libraries see the same shape. Every method only reads or writes its own field, so no call order
 * is needed and no state is shared beyond the fields themselves.
 */
package com.callalin.Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.google.gson.annotations.SerializedName;

/**
 * Jackson skips any properties named hibernateLazyInitializer or handler when reading or writing
 * this object, so such keys neither fail a read nor appear in output.
 */
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
public class ThemeModel {

    @JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
    public class Buytheme {
        @SerializedName("inapp")
        private String inapp;

        public String getInapp() {
            return inapp;
        }

        public void setInapp(String inapp) {
            this.inapp = inapp;
        }

        public String getPackid() {
            return packid;
        }

        public void setPackid(String packid) {
            this.packid = packid;
        }

        @SerializedName("packid")
        private String packid;

        /**
         * return Price
         */
        public String getPrice() {
            return price;
        }

        /**
         *  @param price Price
         */
        public void setPrice(String price) {
            this.price = price;
        }

        @SerializedName("price")
        private String price;
    }

    @SerializedName("name")
    private String name;



    // day is a boxed Integer, so JSON with no day key leaves it null rather than 0, and unboxing
    // it without a null check throws NullPointerException; the same holds for every Integer field
    // below.
    @SerializedName("day")
    private Integer day;

    /**
     * return Bigimg
     */
    public String getBigimg() {
        return bigimg;
    }

    /**
     *  @param bigimg Bigimg
     */
    public void setBigimg(String bigimg) {
        this.bigimg = bigimg;
    }

    @SerializedName("bigimg")
    private String bigimg;

    /**
     * return Name
     */
    public String getName() {
        return name;
    }

    /**
     *  @param name Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * return Day
     */
    public Integer getDay() {
        return day;
    }

    /**
     *  @param day Day
     */
    public void setDay(Integer day) {
        this.day = day;
    }

    /**
     * return Themecode
     */
    public Integer getThemecode() {
        return themecode;
    }

    /**
     *  @param themecode Themecode
     */
    public void setThemecode(Integer themecode) {
        this.themecode = themecode;
    }

    // themecode holds whatever number the JSON carries; nothing in this class checks its range or
    // uniqueness.
    @SerializedName("themecode")
    private Integer themecode;

    /**
     * return Zipurl
     */
    public String getZipurl() {
        return zipurl;
    }

    /**
     *  @param zipurl Zipurl
     */
    public void setZipurl(String zipurl) {
        this.zipurl = zipurl;
    }

    @SerializedName("zipurl")
    private String zipurl;

    /**
     * return Card
     */
    public String getCard() {
        return card;
    }

    /**
     *  @param card Card
     */
    public void setCard(String card) {
        this.card = card;
    }

    @SerializedName("card")
    private String card;

    /**
     * return Notes
     */
    public Integer getNotes() {
        return notes;
    }

    /**
     *  @param notes Notes
     */
    public void setNotes(Integer notes) {
        this.notes = notes;
    }

    @SerializedName("notes")
    private Integer notes;

    @SerializedName("img")
    private String img;

    /**
     * return Img
     */
    public String getImg() {
        return img;
    }

    /**
     *  @param img Img
     */
    public void setImg(String img) {
        this.img = img;
    }



    // Holds the nested buytheme object; it stays null when the key is absent, so callers of
    // getBuytheme() must handle null before reading inapp, packid or price.
    @SerializedName("buytheme")
    private Buytheme buytheme;

    /**
     * return Isselect
     */
    public Integer getIsselect() {
        return isselect;
    }

    /**
     *  @param isselect Isselect
     */
    public void setIsselect(Integer isselect) {
        this.isselect = isselect;
    }

    @SerializedName("isselect")
    private Integer isselect;

    /**
     * return Ispurchase
     */
    public Integer getIspurchase() {
        return ispurchase;
    }

    /**
     *  @param ispurchase Ispurchase
     */
    public void setIspurchase(Integer ispurchase) {
        this.ispurchase = ispurchase;
    }

    @SerializedName("ispurchase")
    private Integer ispurchase;

    // Jackson reads this getter as the property named type, which matches the Gson key declared on
    // the field further down.
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * return buytheme
     */
    public Buytheme getBuytheme() {
        return buytheme;
    }

    /**
     *  @param buytheme buytheme
     */
    public void setBuytheme(Buytheme buytheme) {
        this.buytheme = buytheme;
    }

    @SerializedName("type")
    private Integer type;

    public Integer getGems() {
        return gems;
    }

    public void setGems(Integer gems) {
        this.gems = gems;
    }

    @SerializedName("gems")
    private Integer gems;

    // tname and name are separate fields with separate JSON keys; neither setter touches the
    // other, so they can hold different values.
    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    @SerializedName("tname")
    private String tname;

    /**
     * return status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     *  @param status status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    // lefttime, like status, isselect and ispurchase, is stored exactly as received, with no
    // conversion, default or range check in this class.
    public Integer getLefttime() {
        return lefttime;
    }

    public void setLefttime(Integer lefttime) {
        this.lefttime = lefttime;
    }

    @SerializedName("status")
    private Integer status;

    // A record missing the lefttime key leaves this field null.
    @SerializedName("lefttime")
    private Integer lefttime;
}
