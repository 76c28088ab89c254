package com.ralmefen.intercom.util

import android.graphics.Bitmap
import android.graphics.Matrix

import io.reactivex.Observable

import java.io.Serializable

import timber.log.Timber

class BitmapUtil {
    companion object {
        /**
         * Crops around the middle of src in both directions.
         */
        fun centerCrop(src: Bitmap, w: Int, h: Int): Bitmap
                = BitmapUtil.crop(src, w, h, 0.5f, 0.5f)

        /**
         * Crops by a chosen vertical and horizontal center point.
         *
         * Takes an existing Bitmap and returns a Bitmap with the specified width and height. Any pixels that fall outside of
         * the specified width and height are discarded, the bitmap is translated horizontally by horizontalCenterPercent and
         * vertically by verticalCenterPercent.
         *
         * @param src A Bitmap to crop
         * @param w The desired width of the resized/cropped Bitmap
         * @param h The desired height of the resized/cropped Bitmap
         * @param horizontalCenterPercent center point of crop (horizontal), where: 0.0f leftmost edge and 1.0f rightmost edge.
         * @param verticalCenterPercent center point of crop (vertical), where: 0.0f topmost edge and 1.0f bottom edge.
         *
         * @return The resized/cropped Bitmap
         */
        fun crop(src: Bitmap, w: Int, h: Int, horizontalCenterPercent: Float, verticalCenterPercent: Float): Bitmap
        {
            // Center fractions outside [0, 1] throw before any bitmap work.
            if (horizontalCenterPercent < 0 || horizontalCenterPercent > 1 || verticalCenterPercent < 0 || verticalCenterPercent > 1)
                throw IllegalArgumentException("HorizontalCenterPercent and verticalCenterPercent must be between 0.0f and 1.0f, inclusive.")

            val width = src.width
            val height = src.height

            // Same size returns src itself, not a copy, so recycling one recycles both.
            if (w == width && h == height)
                return src

            val matrix = Matrix()
            val scale: Float

            // init components
            val desiredWidth = w.toFloat()
            val srcWidth = width.toFloat()
            val desiredHeight = h.toFloat()
            val srcHeight = height.toFloat()

            // Compute the scaling factors to fit the new height and width, respectively.
            // To cover the final image, the final scaling will be the bigger
            // of these two.
            val widthScaleFactor = desiredWidth / srcWidth
            val heightScaleFactor = desiredHeight / srcHeight
            // Taking the larger factor makes the scaled image cover w×h. Example: 1920x1080 to
            // 400x400 gives 0.208 and 0.370; 0.370 wins and the extra width is cropped.
            val factorToUse = Math.max(widthScaleFactor, heightScaleFactor)

            scale = factorToUse.toFloat()

            // create matrix to scale bitmap
            matrix.setScale(scale, scale)

            // Source region that scales to w×h: 400 / 0.370 ≈ 1080, so 1080x1080.
            val innerW = Math.round(desiredWidth / factorToUse)
            val innerH = Math.round(desiredHeight / factorToUse)
            // Places the chosen center point in the middle of the region (innerW / 2 is integer
            // division): 1920 * 0.5 - 540 = 420.
            var srcX = (srcWidth * horizontalCenterPercent - innerW / 2).toInt()
            var srcY = (srcHeight * verticalCenterPercent - innerH / 2).toInt()

            // Keeps the region inside the source. With a center fraction of 0, srcX would be -540
            // and becomes 0.
            srcX = Math.max(Math.min(srcX, width - innerW), 0)
            srcY = Math.max(Math.min(srcY, height - innerH), 0)

            // filter = true smooths the scaled pixels. Rounding in innerW/innerH can leave the
            // result a pixel off w×h, which is logged below.
            val cropped = Bitmap.createBitmap(src, srcX, srcY, innerW, innerH, matrix, true)
            Timber.d("In centerCrop, srcW/H=$width/$height desiredW/H=$w/$h srcX/Y=$srcX/$srcY innerW/H=$innerW/$innerH scale=$scale resultW/H=${cropped.width}/${cropped.height}")
            if (w != cropped.width || h != cropped.height) {
                Timber.e("Last center crop violated assumptions.")
            }

            return cropped
        }

        /**
         * Same geometry as crop but no bitmap is created; the caller applies the returned region
         * and matrix.
         */
        fun calculateCenterCrop(src: Bitmap, w: Int, h: Int, horizontalCenterPercent: Float = 0.5f, verticalCenterPercent: Float = 0.5f): CenterCrop
        {
            return calculateCenterCrop(src.width, src.height, w, h, horizontalCenterPercent, verticalCenterPercent)
        }

        /**
         * Unlike crop, this has no range check on the center fractions and no same-size shortcut;
         * equal sizes give scale 1 and the full source.
         */
        fun calculateCenterCrop(srcWidth: Int, srcHeight: Int, w: Int, h: Int, horizontalCenterPercent: Float = 0.5f, verticalCenterPercent: Float = 0.5f): CenterCrop
        {
            val desiredWidth = w.toFloat()
            val desiredHeight = h.toFloat()
            val srcWidthF = srcWidth.toFloat()
            val srcHeightF = srcHeight.toFloat()

            // Compute the scaling factors to fit the new height and width, respectively.
            // To cover the final image, the final scaling will be the bigger
            // of these two.
            val widthScaleFactor = desiredWidth / srcWidthF
            val heightScaleFactor = desiredHeight / srcHeightF
            val scale = Math.max(widthScaleFactor, heightScaleFactor)

            // create matrix to scale bitmap
            val matrix = Matrix()
            matrix.setScale(scale, scale)

            val innerW = Math.round(desiredWidth / scale)
            val innerH = Math.round(desiredHeight / scale)
            var srcX = (srcWidthF * horizontalCenterPercent - innerW / 2).toInt()
            var srcY = (srcHeightF * verticalCenterPercent - innerH / 2).toInt()

            srcX = Math.max(Math.min(srcX, srcWidth - innerW), 0)
            srcY = Math.max(Math.min(srcY, srcHeight - innerH), 0)

            return CenterCrop(srcWidth, srcHeight, scale, matrix, innerW, innerH, srcX, srcY)
        }
    }

    /**
     * width/height are the source region size before scaling, not the output size; the output is
     * roughly width * scale by height * scale.
     */
    data class CenterCrop(
        val sourceWidth:Int = 0,
        val sourceHeight:Int = 0,
        val scale: Float = 0f,
        val matrix: Matrix = Matrix(),
        val width: Int = 0,
        val height: Int = 0,
        val sourceX: Int = 0,
        val sourceY: Int = 0) : Serializable

    class Rx {

        companion object {
            /**
             * The crop is deferred until subscription and runs on the subscribing thread, emitting
             * one bitmap and then completing.
             */
            fun centerCrop(source: Bitmap, width: Int, height: Int): Observable<Bitmap>
                    = Observable.create<Bitmap>{
                try {
                    val crop = BitmapUtil.centerCrop(source, width, height)
                    it.onNext(crop)
                    it.onComplete()
                } catch (e: Error) {
                    it.onError(e)
                }
            }.doOnSubscribe({
                Timber.d("Bitmap transformation start")
                Timber.d("Preview width='$width'" + ", height='$height'")
                Timber.d("Source Bitmap width='" + source.width + "'" + ", height='" + source.height + "'")
            }).doOnNext({
                Timber.d("Cropped Bitmap width='" + it.width + "'" + ", height='" + it.height + "'")
            }).doOnComplete({
                Timber.d("Bitmap transformation end")
            })
        }

    }
}
