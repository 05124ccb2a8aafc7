package velrerex.consumer.calculator

class EmiForm(
        var price: Long = 0,
        var deposit: Long = 0,
        var ratePercent: Float = 0f,
        var term: Int = 0
) {
    // Flat-rate monthly instalment: principal plus yearly interest over the term in years
    fun calculate(price: Long = this.price, deposit: Long = this.deposit): Double {
        val principal = (price - deposit).toDouble()
        // With term 0 the divisor is zero, so the result is NaN or infinite. Example: principal
        // 50000, 3% over 5 years gives (50000 + 7500) / 60 = 958.33.
        return (principal + ratePercent / 100 * principal * term) / (term * 12)
    }
}
