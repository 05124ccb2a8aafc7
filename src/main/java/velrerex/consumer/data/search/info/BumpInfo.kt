package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.BumpResp

/**
 * Info object for ad bumping count and occurrences.
 * @property count 45 times
 * @property occurrences last bumped on: 08 Jun 2017 09:39:00
 */
class BumpInfo(res: BumpResp) {

    /**
     * Taken from res once at construction; res itself is not retained.
     */
    val count = res.count
    val occurrences = res.occurrences
}
