/*
 * Scales an input height and width by one factor picked from how they compare with a view size, so
 * the input keeps its aspect ratio. optimize is the only entry point. It tests the private
 * predicates in a fixed order, and the first match picks the scale, either view over input height
 * or view over input width. The result is a new PreviewSize built from the scaled input.
 */
package com.ralmefen.intercom.ui.call_preview

import java.io.Serializable

data class PreviewSize(var height: Float = 0F, var width: Float = 0F) : Serializable {
    /**
     * Int sizes are converted to Float, and the arguments stay in the order height, then width.
     */
    constructor(height: Int = 0, width: Int = 0) : this(height.toFloat(), width.toFloat())

    companion object {
        private const val DEFAULT_SCALE: Float = 1F

        fun optimize(inputSize: PreviewSize, viewSize: PreviewSize): PreviewSize {
            val scale = when {
                // A zero or negative input dimension returns the input at scale 1, which also
                // keeps every later division by input height or width away from zero.
                !inputIsValid(inputSize) -> DEFAULT_SCALE
                // This check runs before the fit tests: when one side is equal and the other side
                // is smaller in the view, the scale stays 1.
                theSameSize(inputSize, viewSize) -> DEFAULT_SCALE
                // Example with a portrait view 1000 high and 500 wide and an input of 400x300
                // (height x width): the height slack of 600 beats the width slack of 200, so the
                // scale is 1000/400 = 2.5 and the result is 1000x750.
                viewSmallerThanScreenHeight(inputSize, viewSize) -> scaleCalculationViewSmallerThanScreen(inputSize, viewSize)
                viewSmallerThanScreenWidth(inputSize, viewSize) -> scaleCalculationViewSmallerThanScreen(inputSize, viewSize)

                // Example where the input is larger on both sides: with a view of 1000x500 and an
                // input of 2000x3000, the input is wider than it is high, so the scale is
                // 1000/2000 = 0.5 and the result is 1000x1500.
                viewBiggerThanScreenHeight(inputSize, viewSize) -> scaleCalculationViewBiggerThanScreenHeight(inputSize, viewSize)
                viewBiggerThanScreenWidth(inputSize, viewSize) -> scaleCalculationViewBiggerThanScreenWidth(inputSize, viewSize)

                // Square views reach this branch, and so do inputs that are larger on one side and
                // smaller on the other. For example, a view of 800x600 and an input of 500x900
                // give a scale of 800/500 = 1.6.
                viewHigherThenScreen(inputSize, viewSize) -> viewSize.height / inputSize.height
                else -> viewSize.width / inputSize.width
            }
            return PreviewSize(inputSize.height * scale, inputSize.width * scale)
        }

        private fun inputIsValid(inputSize: PreviewSize): Boolean {
            return inputSize.width > 0F && inputSize.height > 0F
        }

        private fun theSameSize(inputSize: PreviewSize, viewSize: PreviewSize): Boolean {
            return viewSize.height == inputSize.height && viewSize.width < inputSize.width ||
                    viewSize.width == inputSize.width && viewSize.height < inputSize.height
        }

        private fun viewHigherThenScreen(inputSize: PreviewSize, viewSize: PreviewSize): Boolean {
            return viewSize.height > inputSize.height
        }

        private fun viewSmallerThanScreenHeight(inputSize: PreviewSize, viewSize: PreviewSize): Boolean {
            return viewSize.height > viewSize.width &&
                    viewSize.width - inputSize.width >= 0 && viewSize.height - inputSize.height >= 0
        }

        private fun viewSmallerThanScreenWidth(inputSize: PreviewSize, viewSize: PreviewSize): Boolean {
            return viewSize.height < viewSize.width &&
                    viewSize.width - inputSize.width >= 0 && viewSize.height - inputSize.height >= 0
        }

        private fun viewBiggerThanScreenHeight(inputSize: PreviewSize, viewSize: PreviewSize): Boolean {
            return viewSize.height > viewSize.width &&
                    viewSize.width - inputSize.width < 0 && viewSize.height - inputSize.height < 0
        }

        private fun viewBiggerThanScreenWidth(inputSize: PreviewSize, viewSize: PreviewSize): Boolean {
            return viewSize.height < viewSize.width &&
                    viewSize.width - inputSize.width < 0 && viewSize.height - inputSize.height < 0
        }

        private fun scaleCalculationViewSmallerThanScreen(inputSize: PreviewSize, viewSize: PreviewSize): Float {
            return if (viewSize.height - inputSize.height > viewSize.width - inputSize.width)
                viewSize.height / inputSize.height
            else
                viewSize.width / inputSize.width
        }

        private fun scaleCalculationViewBiggerThanScreenHeight(inputSize: PreviewSize, viewSize: PreviewSize): Float {
            return if (inputSize.height < inputSize.width)
                viewSize.height / inputSize.height
            else
                viewSize.width / inputSize.width
        }

        private fun scaleCalculationViewBiggerThanScreenWidth(inputSize: PreviewSize, viewSize: PreviewSize): Float {
            return if (inputSize.height > inputSize.width)
                viewSize.height / inputSize.height
            else
                viewSize.width / inputSize.width
        }
    }
}
