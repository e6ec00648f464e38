package unnamed

class SlotIterationJob(private val owner: BitsetOwner) {

    suspend fun run(consumer: SuspendConsumer) {
        val slots = owner.slots
        val presenceArray = slots.elements
        val words = slots.metadata
        // The final metadata entry is never scanned, and fewer than two entries means nothing is
        // emitted.
        val lastWordIndex = words.size - 2
        if (lastWordIndex >= 0) {
            var wordIndex = 0
            while (true) {
                var word = words[wordIndex]
                // Skip words whose slots are all empty or deleted
                if (word.inv().shl(7).and(word).and(-0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // The last word holds only 7 slots
                    val wordBits = 8 - ((wordIndex - lastWordIndex).inv() ushr 31)
                    for (bitIndex in 0 until wordBits) {
                        // A slot is occupied when its control byte is below 0x80
                        if (word and 255L < 128L) {
                            // Slot index is wordIndex * 8 + bitIndex, e.g. word 2, bit 5 gives
                            // slot 21.
                            consumer.emit(presenceArray[wordIndex shl 3 or bitIndex])
                        }
                        word = word shr 8
                    }
                    // Only the last word is shorter, so the scan ends once it has been read.
                    if (wordBits != 8) {
                        return
                    }
                }
                if (wordIndex == lastWordIndex) {
                    return
                } else {
                    ++wordIndex
                }
            }
        }
    }
}
