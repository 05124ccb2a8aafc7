/*
 * Turns an editor response into a parcelable editor with a single image URL. The response
 * constructor picks that URL with firstImage from four picture fields. writeToParcel and the
 * Parcel constructor pass the four fields through a Parcel.
 */
package velrerex.consumer.data.news.info

import android.os.Parcel
import android.os.Parcelable
import velrerex.consumer.data.news.resp.EditorResp
import velrerex.consumer.util.icar.firstImage
import velrerex.utilities.KParcelable

class EditorInfo private constructor(
  val uid: Long,
  val name: String,
  val desc: String,
  val imageUrl: String
) : KParcelable {
  constructor(resp: EditorResp) : this(
    resp.uid,
    resp.name,
    resp.desc,
    firstImage(resp.pic, resp.picLarge, resp.picMedium, resp.picSmall)
  )

  /**
   * Reads the fields in the same order writeToParcel writes them, and a null string throws here.
   */
  constructor(p: Parcel) : this(
    p.readLong(),
    p.readString()!!,
    p.readString()!!,
    p.readString()!!
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(uid)
    dest.writeString(name)
    dest.writeString(desc)
    dest.writeString(imageUrl)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EditorInfo> = object : Parcelable.Creator<EditorInfo> {
      override fun createFromParcel(source: Parcel): EditorInfo {
        return EditorInfo(source)
      }

      override fun newArray(size: Int): Array<EditorInfo?> {
        return arrayOfNulls(size)
      }
    }
  }
}
