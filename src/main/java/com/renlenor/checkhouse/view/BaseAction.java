/*
 * Abstract base whose subclasses implement move(x, y) and draw(Canvas); each instance carries a
 * color that stays white unless the int constructor sets it.
 */
package com.renlenor.checkhouse.view;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * 该类作为重绘动作的基类，通过定义统一的接口来使画笔操作更容易
 * 
 */
public abstract class BaseAction {
	public int color = Color.WHITE;

	BaseAction() {
	}

	BaseAction(int color) {
		this.color = color;
	}

	public abstract void move(float x, float y);
	public abstract void draw(Canvas canvas);
}
