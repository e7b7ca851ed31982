/*
 * Holds four double amounts, a ratio and three coin or money figures, each with a camelCase getter
 * and setter over a snake_case field. All four start at 0.0, and no method relates the ratio to
 * the other amounts.
 */
package com.vellelio.juyiting.bean;

public class ArtCoin {

	private double ratio;

	private double user_art_coin;

	private double art_coin;

	private double art_coin_money;

	public double getRatio() {
		return ratio;
	}

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public double getUserArtCoin() {
		return user_art_coin;
	}

	public void setUserArtCoin(double user_art_coin) {
		this.user_art_coin = user_art_coin;
	}

	public double getArtCoin() {
		return art_coin;
	}

	public void setArtCoin(double art_coin) {
		this.art_coin = art_coin;
	}

	public double getArtCoinMoney() {
		return art_coin_money;
	}

	public void setArtCoinMoney(double art_coin_money) {
		this.art_coin_money = art_coin_money;
	}
}
