/*
 * A TextView whose text is built from an ordered list of coloured pieces. Callers add Piece
 * objects made through Piece.Builder, then call display, which rebuilds the whole text from the
 * list each time. Pieces stay until reset, so adding without a reset extends what the next display
 * shows, and adding without display leaves the visible text unchanged.
 */
package com.jalvetra.bank.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多段不同颜色的文字：addPiece 逐段添加，display 拼接显示，reset 清空
 */
public class BabushkaText extends TextView {

    /**
     * Kept across display calls; only reset empties it.
     */
    private final List<Piece> mPieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPiece(Piece piece) {
        mPieces.add(piece);
    }

    /**
     * 清空已添加的文字段
     */
    public void reset() {
        mPieces.clear();
    }

    /**
     * 按添加顺序拼接显示
     */
    public void display() {
        // A new builder on each call, so calling display twice does not repeat pieces.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : mPieces) {
            int start = builder.length();
            builder.append(piece.text);
            builder.setSpan(new ForegroundColorSpan(piece.textColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    /**
     * Immutable once built: text and colour are copied from the builder.
     */
    public static class Piece {

        private final String text;
        private final int textColor;

        private Piece(Builder builder) {
            this.text = builder.text;
            this.textColor = builder.textColor;
        }

        public static class Builder {

            private final String text;
            /**
             * Stays 0 unless textColor is called, and 0 as an ARGB colour is fully transparent, so
             * set it for the piece to be visible.
             */
            private int textColor;

            public Builder(String text) {
                this.text = text;
            }

            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
