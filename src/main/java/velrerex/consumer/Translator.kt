/*
 * Holds two fixed lookup tables that turn English keys into display text, mostly Thai. keyMap
 * covers snake_case specification and feature keys, while valueMap covers body-style, transmission
 * and seller values. Both are read-only Map views over TreeMaps sorted by
 * String.CASE_INSENSITIVE_ORDER and are built on first access. Lookups therefore ignore letter
 * case, and iteration runs in case-insensitive alphabetical order rather than the order the
 * entries are added. A key with no entry gives null from get.
 */
package velrerex.consumer

import java.util.TreeMap

object Translator {

	/**
	 * Built once, on first read, by Kotlin's lazy delegate, which by default synchronizes
	 * initialisation so concurrent first readers see one map. Entries match by whole key only:
	 * "hid_headlight_with_auto-leveling" and "hid_headlight" are separate entries, and neither
	 * lookup falls back to the other.
	 */
	val keyMap: Map<String, String> by lazy {

		// The comparator makes "ABS", "Abs" and "abs" the same key, so get("ABS") returns the text
		// of the "abs" entry. A later put whose key differs only in case would replace the earlier
		// value rather than add a new entry.
		TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply {

			put("climate_control", "ระบบควบคุมอากาศ")
			put("leather_steering", "พวงมาลัยหุ้มหนัง")
			put("hid_headlight_with_auto-leveling", "ไฟหน้าเอชไอดีพร้อมระบบปรับแสงอัตโนมัติ")
			put("alloy_wheel", "ล้ออัลลอย")
			put("hid_headlight", "ไฟหน้าเอชไอดี")
			put("driver_airbag", "ถุงลมนิรภัยผู้ขับขี่")
			put("bluetooth", "การเชื่อมต่อบลูทูธ")
			put("tyres_and_wheels", "ยาง และล้อแม็กซ์")
			put("rain_sensing_wiper", "ที่ปัดน้ำฝนพร้อมเซ็นเซอร์")
			put("leather_seat", "เบาะที่นั่งหุ้มหนัง")
			put("abs", "ระบบเบรกเอบีเอส")
			put("climate_control_4_zones", "ระบบควบคุมอากาศ 4 โซน")
			put("power_steering", "พวงมาลัยไฟฟ้า")
			put("front_brakes", "เบรกหน้า")
			put("paddle_shift_control", "แป้นเปลี่ยนเกียร์")
			put("tiptronic", "ทิปทรอนิก")
			put("boot", "ฝากระโปรง")
			put("exterior", "ภายนอก")
			put("suv", "รถ SUVs")
			put("keyless_entry", "ระบบกุญแจคีย์เลส")
			put("height", "ความสูง")
			put("start_button", "ปุ่มสตาร์ท")
			put("rear_suspension", "ช่วงล่างด้านหลัง")
			put("power_steering_rs", "พวงมาลัยไฟฟ้า อาร์เอส")
			put("pickup", "รถกระบะ")
			put("power_mirror_fold", "กระจกพับไฟฟ้า")
			put("brakes", "เบรค")
			put("other", "อื่นๆ")
			put("power_boot", "ฝากระโปรงหลังระบบไฟฟ้า")
			put("rear_brakes", "เบรกหลัง")
			put("front_tyre", "ขนาดยางหน้า")
			put("wheel_base", "ฐานล้อ")
			put("kerb_weight", "น้ำหนักรถเปล่าพร้อมขับเคลื่อน")
			put("rear_tyre", "ขนาดยางหลัง")
			put("safety_and_security", "ความปลอดภัย")
			put("wagon/minivan", "เวกอน/มินิแวน")
			put("park_assist", "ระบบช่วยจอด")
			put("cylinder", "ลูกสูบ")
			put("steering_radius", "รัศมีบังคับเลี้ยว")
			put("cruise_control", "ระบบควบคุมความเร็วอัตโนมัติ")
			put("performance", "ประสิทธิภาพ")
			put("power_mirror", "กระจกปรับไฟฟ้า")
			put("front_suspension", "ช่วงล่างด้านหน้า")
			put("usb_ipod", "ช่องเชื่อมต่อยูเอสบี ไอพอด")
			put("air_condition", "ระบบแอร์")
			put("aspiration", "ระบบหายใจของเครื่องยนต์")
			// Two distinct keys can share one label: "assembled" and "assembly" both give the same
			// text, so the map cannot be inverted back to a unique key.
			put("assembled", "ชิ้นส่วนรถยนต์")
			put("assembly", "ชิ้นส่วนรถยนต์")
			put("aux", "ช่องเชื่อมต่อ Aux")
			put("bodykit", "ชุดบอดี้คิท")
			put("bore", "ความกว้างกระบอกสูบ")
			put("cd", "ซีดี")
			put("co2_emission", "มลพิษคาร์บอนไดออกไซด์")
			put("comfort_and_convenience", "ความสะดวกสบาย")
			put("compression_ratio", "สัดส่วนกำลังอัด")
			put("compression_ration", "อัตราส่วนการอัด")
			put("coupe/convertible", "รถคูเป้/รถเปิดประทุน")
			put("curtain_airbag", "ม่านถุงลมนิรภัย")
			put("cylinders", "กระบอกสูบ")
			put("dimensions_and_weight", " ขนาด (มิติ) และ น้ำหนัก")
			put("direct_injection", "ระบบหัวฉีดตรงเข้าสู่ห้องเผาไหม้")
			put("doors", "ประตู")
			put("driven_wheel", "ล้อขับเคลื่อน")
			put("dry_weight", "น้ำหนักรถเปล่า")
			put("duration_0_100", "อัตราเร่ง 0-100")
			put("duration_0_to_100km/h", "อัตราเร่ง 0-100 กม./ชม.")
			put("dvd", "ดีวีดี")
			put("electric_steering", "บังคับเลี้ยวไฟฟ้า")
			put("engine_cc", "ความจุเครื่องยนต์ (ซีซี)")
			put("engine_model", "รุ่นเครื่องยนต์")
			put("engine_specifications", "รายละเอียดเครื่องยนต์")
			put("engine_type", "ประเภทเครื่องยนต์")
			put("entertainment_and_navigation", "ความบันเทิง และ ระบบนำทางเนวิเกเตอร์")
			put("facelift", "รุ่นปรับโฉม")
			put("final_drive_ratio", "อัตราทดเฟืองท้าย")
			put("front_foglight", "ไฟตัดหมอกหน้า")
			put("front_overhang", "ระยะของล้อจนถึงปลายกันชนหน้า")
			put("front_rim", "ขนาดล้อหน้า")
			put("front_tread", "ล้อด้านหน้า")
			put("fuel_consumption", "อัตราความสิ้นเปลืองเชื้อเพลิง ")
			put("fuel_tank", "ถังน้ำมัน")
			put("fuel_type", "ประเภทของเชื้อเพลิง")
			put("gear_box_type", "ประเภทเกียร์")
			put("gear_num", "จำนวนเกียร์")
			put("ground_clearance", "ความสูงใต้ท้องรถ")
			put("hatchback", "รถแฮชท์แบค")
			put("length", "ความยาว")
			put("memory_seats_pear", "เบาะที่นั่งแบบบันทึกตำแหน่ง")
			put("multi-function_steering", "พวงมาลัยมัลติฟังก์ชั่น")
			put("panoramic_roof", "หลังคาพาโนรามิก")
			put("panoramic_roof_electric", "หลังคาพาโนรามิกไฟฟ้า")
			put("passenger_airbag", "ถุงลมนิรภัยผู้โดยสาร")
			put("peak_power", "พละกำลังสูงสุด")
			put("peak_torque", "แรงบิดสูงสุด")
			put("power_driver_seat", "เบาะที่นั่งผู้ขับขี่ปรับไฟฟ้า")
			put("power_passenger_seat", "เบาะที่นั่งผู้โดยสารปรับไฟฟ้า")
			put("radio", "วิทยุ")
			put("rear_foglight", "ไฟตัดหมอกหลัง")
			put("rear_rim", "ขนาดล้อหลัง")
			put("rear_tread", "ล้อด้านหลัง")
			put("remote_locking", "ล็อกด้วยรีโมท")
			put("reverse_sensors", "เซนเซอร์ถอยหลัง")
			put("seat", "ที่นั่ง")
			put("seat_belt_pretensioner", "เข็มขัดนิรภัยดึงกลับอัตโนมัติ")
			put("seat_capacity", "จำนวนที่นั่ง")
			put("seat_height_adjuster", "ตัวปรับความสูงเบาะที่นั่ง")
			put("sedan", "รถเก๋ง")
			put("side_airbag", "ถุงลมนิรภัยด้านข้าง")
			put("side_mirror_light", "กระจกมองข้างพร้อมไฟเลี้ยว")
			put("split_fold_rear_seat", "เบาะหลังพับแยกส่วน")
			put("stability", "เสถียรภาพ")
			put("steering", "พวงมาลัย")
			put("steering_turn", "วงเลี้ยว")
			put("steering_type", "ประเภทระบบบังคับเลี้ยว")
			put("stroke", "จังหวะขึ้นลงของเครื่องยนต์")
			put("sunroof", "ซันรูฟ")
			put("sunroof_electric", "ซันรูฟไฟฟ้า")
			put("sunvisor_with_vanity_mirror", "แผงบังแดดพร้อมกระจกเงา")
			put("suspensions", "ระบบกันสะเทือน")
			put("tilt_tele_steering", "พวงมาลัยปรับความสูงและเข้าออกได้")
			put("top_speed", "ความเร็วสูงสุด")
			put("traction", "การยึดเกาะ")
			put("transmission", "ระบบเกียร์")
			put("type", "ประเภท")
			put("usb_aux", "ช่องเชื่อมต่อยูเอสบี Aux")
			put("van", "รถตู้")
			put("wheels_type", "ประเภทล้อ")
			put("width", "ความกว้าง")
		}
	}

	/**
	 * Built with the same lazy, case-insensitive construction as keyMap but held separately, so a
	 * value such as "Sedan" and a key such as "sedan" never collide.
	 */
	val valueMap: Map<String, String> by lazy {
		TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply {
			// Some entries map to another English string that is itself a key: "Pick Up" gives
			// "Pickup Truck", and "Pickup Truck" gives different Thai text. One get does not
			// chain, so get("pick up") returns "Pickup Truck", not the Thai text.
			put("MPV / Mini Bus", "MPV")
			put("Pick Up", "Pickup Truck")
			put("Convertible", "รถเปิดประทุน")
			put("Coupe", "รถเก๋ง 2 ประตู")
			put("Hatchback", "รถเก๋ง 5 ประตู")
			put("Sedan", "รถเก๋ง 4 ประตู")
			// Identity entries such as "Estate", "SUV" and "MPV" return their input unchanged but
			// still count as known values, unlike strings with no entry, which return null.
			put("Estate", "Estate")
			put("SUV", "SUV")
			put("MPV", "MPV")
			put("Truck", "Truck")
			put("Pickup Truck", "รถบรรทุก")
			put("Cabriolet", "Cabriolet")
			put("Gran Coupe", "รถเก๋ง 4 ประตูขนาดใหญ่")
			put("Wagon", "Wagon")
			put("Pickup", "รถกระบะ")
			put("Cab Chassis", "รถกระบะตอนเดียว")
			put("Gullwing", "รถสปอร์ตประตูปีกนก")
			put("Roadster", "รถสปอร์ต 2 ประตู")
			put("Van", "รถตู้/VAN")
			// Transmission and seller-type values share this map with body styles; looking up
			// these strings in any letter case returns their Thai labels.
			put("Automatic", "อัตโนมัติ")
			put("Manual", "ธรรมดา")
			put("Private","รถบ้าน")
			put("Dealer","รถดีลเลอร์")
			put("Used","รถมือสอง")
		}
	}
}
