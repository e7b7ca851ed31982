/*
 * Holds one auction item as snake_case fields exposed through camelCase accessors, several of
 * which read a field under another name. getTitle reads name, getAuctionGoodsCategory reads the
 * uuid rather than the category name, and getVideoKey returns the whole video_keys list. Money
 * fields are ints here, unlike the doubles in AuctionDraftBean.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class AuctionGoodsBean {

	private String auction_goods_category_name;
	private String auction_goods_category_uuid;
	private String name;
	private String description;
	private List<String> video_keys;
	private List<String> photo_keys;
	private int floor_price;
	private int refer_price;
	private boolean is_dark;
	private int raise_price_range;
	private int margin_money;
	private double postage;
	private List<String> assurances;
	/**
	 * rate, video_keys and auction_goods_category_uuid have getters but no setters. Nothing in
	 * this class assigns them, so they stay null until filled by other means.
	 */
	private String rate;

	public String getRate() {
		return rate;
	}

	public int getReferPrice() {
		return refer_price;
	}

	public void setReferPrice(int refer_price) {
		this.refer_price = refer_price;
	}

	public String getAuctionGoodsCategoryName() {
		return auction_goods_category_name;
	}

	public void setAuctionGoodsCategoryName(String auction_goods_category_name) {
		this.auction_goods_category_name = auction_goods_category_name;
	}

	/**
	 * isDark and setDark read and write is_dark, which is a real boolean here, while the draft and
	 * post beans keep isDark as a String.
	 */
	public boolean isDark() {
		return is_dark;
	}

	public void setDark(boolean is_dark) {
		this.is_dark = is_dark;
	}

	/**
	 * getDescription2 and getDescription both return the same description field, so either name
	 * gives the same text.
	 */
	public String getDescription2() {
		return description;
	}

	public List<String> getVideoKey() {
		return video_keys;
	}

	public List<String> getAssurances() {
		return assurances;
	}

	public void setAssurances(List<String> assurances) {
		this.assurances = assurances;
	}


	public String getAuctionGoodsCategory() {
		return auction_goods_category_uuid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}


	public int getRaisePriceRange() {
		return raise_price_range;
	}

	public void setRaisePriceRange(int raise_price_range) {
		this.raise_price_range = raise_price_range;
	}


	public int getFloorPrice() {
		return floor_price;
	}

	public void setFloorPrice(int floor_price) {
		this.floor_price = floor_price;
	}

	public int getMarginMoney() {
		return margin_money;
	}

	public void setMarginMoney(int margin_money) {
		this.margin_money = margin_money;
	}


	public double getPostage() {
		return postage;
	}

	public void setPostage(double postage) {
		this.postage = postage;
	}

	public String getTitle() {
		return name;
	}

	public void setTitle(String name) {
		this.name = name;
	}


	public List<String> getPhotoKeys() {
		return photo_keys;
	}
	public void setPhotoKeys(List<String> photo_keys) {
		this.photo_keys = photo_keys;
	}
}
