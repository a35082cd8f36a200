/*
 * Chooses breakpoint indices in a numeric series by drawing straight lines between them and
 * scoring each fit with R². interpolate builds the piecewise-linear line, rSquared compares it
 * with the data, and selectBreaks keeps or demotes each candidate by the R² it adds.
 * bootstrapSelect instead samples random segmentations with a fixed seed, collects each segment's
 * minimum and maximum index, and keeps points by how often they recur. selectTail and decodeXor
 * stand apart, and no state is shared between calls.
 */
package o

import kotlin.random.Random

class BreakpointSelector {
    val candidates = arrayOf(5, 7, 9, 11, 13, 16, 17, 23)
    val primes = arrayOf(2, 3, 5, 7, 11)

    fun selectBreaks(
        data: Array<Double>,
        candidates: Array<Int>
    ): Pair<Array<Double>, Array<Int>> {
        val selectedBreaks = mutableListOf<Int>()
        val enhancedRsquared = mutableListOf<Double>()

        // For each i from 1, the fit of candidates[i..] is compared with the fit of
        // candidates[i-1..], so the difference is the R² that candidates[i-1] adds on top of every
        // later candidate; the first zero met at i ≥ 1 ends the scan.
        for (i in candidates.indices) {
            if (i == 0) continue

            if (candidates[i] == 0) {
                break
            }

            val previousBreakPoints = candidates.sliceArray(i until candidates.size)
            // interpolate treats consecutive entries as left-to-right segments, so each suffix
            // must be ascending before it is fitted.
            previousBreakPoints.sort()
            val previousRsquared =
                rSquared(data, interpolate(data, previousBreakPoints))

            val currentBreakPoints =
                candidates.sliceArray(i - 1 until candidates.size)
            currentBreakPoints.sort()
            val currentRsquared =
                rSquared(data, interpolate(data, currentBreakPoints))

            val rsquaredDifference = currentRsquared - previousRsquared
            enhancedRsquared.add(rsquaredDifference)

            // Example: R² of 0.950 without the candidate and 0.953 with it gives 0.003, above the
            // threshold, so candidates[i-1] is selected.
            if (isSignificant(rsquaredDifference)) {
                selectedBreaks.add(candidates[i - 1])
            }
        }

        // Indices not in selectedBreaks
        val retainedIndeces = selectedBreaks.map { candidates.indexOf(it) }.toTypedArray()
        // Example: candidates [4, 9, 2] with 4 selected becomes [9, 2, 4]; indexOf gives the first
        // position, so a repeated value loses only that position.
        val unselectedBreaks = candidates.filterIndexed { index, _ -> index !in retainedIndeces }
        // Append the selected breaks after the unselected ones
        val uncheckedBreaks =
            unselectedBreaks.toMutableList().apply {
                addAll(selectedBreaks)
            }.toTypedArray()

        val temp = mutableListOf<Double>()
        // Rescores suffixes of the reordered list, skipping every entry equal to the first one
        // (index 0 included) and stopping at a zero, so temp can be shorter than uncheckedBreaks
        // and its positions need not line up with it.
        for (i in uncheckedBreaks.indices) {
            if (uncheckedBreaks[i] == uncheckedBreaks[0]) continue
            if (uncheckedBreaks[i] == 0) break
            val breakPoints =
                uncheckedBreaks.sliceArray(i until uncheckedBreaks.size)
            breakPoints.sort()
            temp.add(rSquared(data, interpolate(data, breakPoints)))
        }
        return Pair(temp.toTypedArray(), uncheckedBreaks)
    }

    companion object {


        private fun topByFrequency(
            selectedBreaks: Array<Int>,
            totalSelections: Int,
            data: Array<Double>
        ): Array<Int> {
            val frequency = HashMap<Int, Int>()
            for (num in selectedBreaks) {
                if (frequency.containsKey(num)) {
                    frequency[num] = frequency[num]!! + 1
                } else {
                    frequency[num] = 1
                }
            }
            val frequencyMap = HashMap<Int, MutableList<Int>>()
            // Each randomSegments result holds distinct indices, so with one call per selection a
            // count never exceeds totalSelections and every bucket lookup below finds a list.
            for (i in 0..totalSelections) {
                frequencyMap[i] = mutableListOf()
            }
            for (num in frequency.keys) {
                frequencyMap[frequency[num]!!]!!.add(num)
            }
            val retainedPoints = mutableListOf<Int>()
            for (value in frequencyMap.keys) {
                retainedPoints.addAll(frequencyMap[value]!!)
            }
            // Keeps the last half of data.size entries of the concatenated buckets; 9 data points
            // keep 4 indices.
            return retainedPoints.takeLast((data.size * .5).toInt()).toTypedArray()
        }

        private fun randomSegments(
            data: Array<Double>,
            candidates: Array<Int>,
            random: Random
        ): Array<Int> {
            // Cuts data into consecutive chunks whose lengths are drawn from candidates,
            // shortening the last to fit: 10 values with draws of 4 give 4, 4, 2. Empty candidates
            // make random throw, and a zero length never advances totalSize.
            val sampleSizes = ArrayList<Int>()
            var totalSize = 0
            while (totalSize < data.size) {
                var sampleSize = candidates.random(random)
                if (sampleSize + totalSize > data.size) {
                    sampleSize = data.size - totalSize
                }
                sampleSizes.add(sampleSize)
                totalSize += sampleSize
            }
            val breakPoints = mutableListOf<Int>()
            totalSize = 0
            for (size in sampleSizes) {
                val sample = data.sliceArray(totalSize until totalSize + size)
                // indexOf returns the first occurrence, so ties go to the earliest position;
                // adding totalSize turns chunk positions into data indices.
                val maxElementIndex = sample.indexOf(sample.maxOrNull()) + totalSize
                val minElementIndex = sample.indexOf(sample.minOrNull()) + totalSize
                // A one-value chunk has equal min and max, so only the max is recorded; in a chunk
                // of equal values both share the first index and the contains check stops a
                // duplicate.
                if (size != 1) {
                    breakPoints.add(minElementIndex)
                }
                if (!breakPoints.contains(maxElementIndex)) {
                    breakPoints.add(maxElementIndex)
                }
                totalSize += size
            }
            // Both ends are always present, so the interpolation spans the whole series.
            if (!breakPoints.contains(0)) {
                breakPoints.add(0)
            }
            if (!breakPoints.contains(data.size - 1)) {
                breakPoints.add(data.size - 1)
            }
            breakPoints.sort()
            return breakPoints.toTypedArray()
        }

        private fun subtractElementwise(
            data: Array<Double>,
            interpolatedData: Array<Double>
        ): Array<Double> {
            val differences = mutableListOf<Double>()
            // Pairs only up to the shorter array, so extra entries in the longer one are ignored.
            for (i in 0 until minOf(data.size, interpolatedData.size)) {
                differences.add(data[i] - interpolatedData[i])
            }
            return differences.toTypedArray()
        }

        /**
         * Yields one value per index from breakPoints[0] up to the last break, then appends the
         * final data value. Example: data [0, 2, 4, 10], breaks [0, 2, 3] give slope 2 over
         * indices 0–1, slope 6 at 2, then 10, so [0, 2, 4, 10]. Breaks must be ascending and
         * within data; a repeated break leaves the inner loop empty and adds nothing.
         */
        private fun interpolate(xData: Array<Double>, breakPoints: Array<Int>): Array<Double> {
            val xInterpolated = mutableListOf<Double>()
            for (i in breakPoints.indices) {
                if (i == breakPoints.size - 1) continue
                val start = breakPoints[i]
                val end = breakPoints[i + 1]
                val startY = xData[start]
                val endY = xData[end]
                val slope = (endY - startY) / (end - start)
                for (j in start until end) {
                    xInterpolated.add(startY + slope * (j - start))
                }
            }
            xInterpolated.add(xData.last())
            return xInterpolated.toTypedArray()
        }

        private fun dotProduct(a: Array<Double>, b: Array<Double>): Double {
            var result = 0.0
            for (i in 0 until minOf(a.size, b.size)) {
                result += a[i] * b[i]
            }
            return result
        }

        private fun rSquared(xData: Array<Double>, xInterpolated: Array<Double>): Double {
            // R² is 1 − SSres/SStot: SSres sums squared gaps between line and data, SStot squared
            // deviations from the mean; the residual sign is irrelevant since it is squared.
            val residuals = subtractElementwise(xInterpolated, xData)
            val ys = Array(xData.size) { 1.0 }
            val xMean = xData.average()
            val xMeanArr = ys.map { it * xMean }.toTypedArray()
            val squaredDiff = subtractElementwise(xData, xMeanArr)
            val ssRes = dotProduct(residuals, residuals)
            val ssTot = dotProduct(squaredDiff, squaredDiff)
            // Constant data has no spread, so 1 is returned instead of dividing by zero.
            if (ssTot == 0.0) {
                return 1.0
            }
            return 1.0 - ssRes / ssTot
        }

        fun bootstrapSelect(
            data: Array<Double>,
            candidates: Array<Int>,
            max: Int
        ): Array<Int> {
            /*
            - randomly generate a list of breakpoints
            - store these lists
            - take the points with highest frequency
            */
            val totalSelections = 100
            val selectedBreaks = mutableListOf<Int>()
            // A fixed seed makes the same data and candidates always yield the same breakpoints.
            val random = Random(1)
            for (i in 0 until totalSelections) {
                val segments = randomSegments(data, candidates, random)
                selectedBreaks.addAll(segments)
            }
            selectedBreaks.sort()
            val flatSelectedBreaks = selectedBreaks.toTypedArray()
            return topByFrequency(flatSelectedBreaks, totalSelections, data)
        }

        fun selectTail(data: Array<Double>, candidates: Array<Int>): Array<Int> {
            // Count the leading values of at least 0.9
            var index = 0
            for (i in data.indices) {
                if (data[i] >= .9) {
                    index++
                    continue
                }
                break
            }
            // Example: [0.95, 0.92, 0.5] gives index 2, dropping the first candidate; when index −
            // 1 reaches candidates.size the range is empty and so is the result.
            if (index > 1) {
                return candidates.sliceArray(index - 1 until candidates.size).sortedArray()
            }
            // With at most one leading high value, a first value above .75 keeps every candidate,
            // sorted; otherwise, or for empty data, nothing is returned.
            if (data.isNotEmpty() && data[0] > .75) {
                return candidates.sliceArray(candidates.indices).sortedArray()
            }
            return arrayOf()
        }

        private fun isSignificant(rsquaredDifference: Double): Boolean {
            return rsquaredDifference > 0.002
        }

        /**
         * Keys follow distance from the end: for length 4, indices 3 and 1 use 'Z' and indices 2
         * and 0 use 'w'. Empty input returns an empty string.
         */
        fun decodeXor(input: String): String {
            var i = input.length - 1
            val char = CharArray(input.length)
            // From the end, characters alternate between the 'Z' and 'w' keys
            while (i >= 0) {
                char[i] = ((input[i].code xor 'Z'.code).toChar())
                // For odd lengths this exits after index 0, so index −1 is never written.
                if (--i < 0) break
                char[i] = ((input[i].code xor 'w'.code).toChar())
                i--
            }
            return char.concatToString()
        }


    }

}
