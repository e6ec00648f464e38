package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Drawable que estica um bitmap dividido em nove fatias.
 */
public final class NineSliceDrawable extends Drawable {
    public final Bitmap bitmap;
    public final Rect bounds;
    public final int leftWidth;
    public final int rightWidth;
    public final int horizontalInset;
    public final int verticalInset;
    public final Paint paint;
    public final Rect[] sourceRects;
    public final Rect[] destRects;

    public NineSliceDrawable(Bitmap bitmap, int leftWidth, int rightWidth) {
        this.bitmap = bitmap;
        this.leftWidth = leftWidth;
        this.rightWidth = rightWidth;
        // Equals width minus rightWidth, so in onBoundsChange the width minus this inset is
        // rightWidth again.
        this.horizontalInset = bitmap.getWidth() - rightWidth;
        // Equals the full bitmap height, so no bottom margin is subtracted from the bounds.
        this.verticalInset = bitmap.getHeight();
        
        // Paint para "stretching" de bitmaps
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
        
        // Bounds da drawable
        this.bounds = new Rect();
        
        // Guias de fatiamento (sourceRects define os "pedacinhos" da imagem original)
        this.sourceRects = new Rect[9];
        // destRects define onde esses pedacinhos serão colocados na tela final
        this.destRects = new Rect[9];
        
        for (int i = 0; i < 9; i++) {
            sourceRects[i] = new Rect();
            destRects[i] = new Rect();
        }

        setUpSourceRects();
    }

    private void setUpSourceRects() {
        Bitmap bmp = this.bitmap;
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        
        // Calcula a largura e altura das bordas nas 4 margens (top, right, bottom, left)
        int leftEdgeWidth = Math.min(leftWidth, bmpWidth / 2);
        // Always 0 for any non-negative height, and so is the bottom edge. Only the middle row of
        // slices has height, and draw skips the top and bottom rows.
        int topEdgeHeight = Math.min(0, bmpHeight / 2);
        int rightEdgeWidth = Math.min(rightWidth, bmpWidth / 2);
        int bottomEdgeHeight = Math.min(0, bmpHeight / 2);
        
        // Inicio do centro horizontalmente
        int centerLeftX = leftEdgeWidth;
        // Inicio da direita horizontalmente
        int centerRightX = bmpWidth - rightEdgeWidth;
        // Inicio do centro verticalmente
        int centerTopY = topEdgeHeight;
        // Inicio da base verticalmente
        int centerBottomY = bmpHeight - bottomEdgeHeight;
        
        // Evitar colapso se o centro for muito pequeno
        if (centerRightX <= centerLeftX) centerRightX = centerLeftX + 1;
        // The bottom edge is 0, so centerBottomY is the bitmap height and this guard only acts for
        // a zero-height bitmap.
        if (centerBottomY <= centerTopY) centerBottomY = centerTopY + 1;
        
        // --- MAPEAMENTO DE FATIAS (SOURCES) ---
        
        // Cantos e topo
        sourceRects[0].set(0, 0, leftEdgeWidth, topEdgeHeight); // TL
        sourceRects[1].set(centerLeftX, 0, centerRightX, topEdgeHeight); // Top
        sourceRects[2].set(centerRightX, 0, bmpWidth, topEdgeHeight); // TR
        
        // Laterais e Centro (mapeados na matriz 3x3)
        sourceRects[3].set(0, topEdgeHeight, leftEdgeWidth, centerBottomY); // Middle Left
        // With width 100, leftWidth 20 and rightWidth 30, the source center spans x 20..70 and is
        // stretched into the destination center.
        sourceRects[4].set(centerLeftX, topEdgeHeight, centerRightX, centerBottomY); // Center
        sourceRects[5].set(centerRightX, topEdgeHeight, bmpWidth, centerBottomY); // Middle Right
        
        // Base
        sourceRects[6].set(0, centerBottomY, leftEdgeWidth, bmpHeight); // BL
        sourceRects[7].set(centerLeftX, centerBottomY, centerRightX, bmpHeight); // Bottom
        sourceRects[8].set(centerRightX, centerBottomY, bmpWidth, bmpHeight); // BR
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return -3; // PixelFormat.TRANSLUCENT
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        
        this.bounds.set(bounds);
        // Empty bounds leave the previous destination rectangles unchanged.
        if (this.bounds.isEmpty()) return;
        
        Bitmap bmp = this.bitmap;
        // This subtracts rightWidth. For a 100x40 bitmap with leftWidth 20, rightWidth 30 and
        // bounds 0,0,200,50, right is 170. The floor of left + leftWidth + 1 is 21, so the center
        // keeps at least 1px.
        int right = this.bounds.right - (bmp.getWidth() - horizontalInset);
        // Garantir que o centro tenha pelo menos 1px de largura
        right = Math.max(right, this.bounds.left + leftWidth + 1);
        
        // The subtracted term is 0, so bottom equals bounds.bottom and the bottom row has zero
        // height.
        int bottom = this.bounds.bottom - (bmp.getHeight() - verticalInset);
        bottom = Math.max(bottom, this.bounds.top + 1);
        
        // --- MAPEAMENTO DE FATIAS (DESTINOS/LIMITES) ---
        
        // Top row
        destRects[0].set(this.bounds.left, this.bounds.top, this.bounds.left + leftWidth, this.bounds.top);
        destRects[1].set(this.bounds.left + leftWidth, this.bounds.top, right, this.bounds.top);
        destRects[2].set(right, this.bounds.top, this.bounds.right, this.bounds.top);
        
        // Middle and Center
        destRects[3].set(this.bounds.left, this.bounds.top, this.bounds.left + leftWidth, bottom);
        destRects[4].set(this.bounds.left + leftWidth, this.bounds.top, right, bottom);
        destRects[5].set(right, this.bounds.top, this.bounds.right, bottom);
        
        // Bottom row
        destRects[6].set(this.bounds.left, bottom, this.bounds.left + leftWidth, this.bounds.bottom);
        destRects[7].set(this.bounds.left + leftWidth, bottom, right, this.bounds.bottom);
        destRects[8].set(right, bottom, this.bounds.right, this.bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < 9; i++) {
            // Slices with a zero or negative width or height on either side are not drawn. That
            // always includes the zero-height top and bottom rows.
            if (sourceRects[i].width() > 0 && sourceRects[i].height() > 0 &&
                destRects[i].width() > 0 && destRects[i].height() > 0) {
                
                canvas.drawBitmap(
                    this.bitmap, 
                    sourceRects[i], 
                    destRects[i], 
                    paint
                );
            }
        }
    }
}
