/*
 * Holds one poll option's text, created empty and changed in place as the user types.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

class AdminPollOption private constructor(
	private var option: String
) {
	companion object {
		fun instance() = AdminPollOption("")
	}

	fun getOptionText() = option

	fun updateOption(option: String) {
		this.option = option
	}
}
