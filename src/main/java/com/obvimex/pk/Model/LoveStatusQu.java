/*
 * Carries one quote entry, either parsed by Gson from JSON keys _id, category_id, quote, liked and
 * utp or built by DatabaseHendler from stored rows; Serializable lets it be passed whole between
 * components.
 */
package com.obvimex.pk.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoveStatusQu implements Serializable {

    /**
     * The JSON key is _id while the Java field is id; Expose only matters when Gson excludes
     * fields without it, which GsonConverterFactory.create() with its default Gson does not.
     */
    @SerializedName("_id")
    @Expose
    private Integer id;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("quote")
    @Expose
    private String quote;
    /**
     * Boxed Integer, so a missing JSON key leaves null, while rows read from the database get 0.
     */
    @SerializedName("liked")
    @Expose
    private Integer liked;

    @SerializedName("utp")
    @Expose
    private String utp;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public Integer getLiked() {
        return liked;
    }

    public void setLiked(Integer liked) {
        this.liked = liked;
    }

    public String getUtp() {
        return utp;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }

    /**
     * Quote and utp are wrapped in single quotes in this debug text.
     */
    @Override
    public String toString() {
        return "LoveStatusQu{" +
                "id=" + id +
                ", categoryId=" + categoryId +
                ", quote='" + quote + '\'' +
                ", liked=" + liked +
                ", utp='" + utp + '\'' +
                '}';
    }
}
