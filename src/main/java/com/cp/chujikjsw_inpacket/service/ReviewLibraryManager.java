package com.cp.chujikjsw_inpacket.service;

import com.cp.chujikjsw_inpacket.Data.CataLogData;

import java.util.List;

/**
 * The review library: questions with status 0, grouped by catalog pk prefix.
 */
public class ReviewLibraryManager {

	/**
	 * The ? takes a catalog pk plus "%", so all of a chapter's questions still at status 0 are
	 * counted.
	 */
	static final String REVIEW_COUNT = "SELECT count(*) FROM question_select where subcatalog like ? and status=0";

	/**
	 * Every chapter with the number of its questions still to review.
	 */
	public static List<CataLogData> GetList() {
		return CatalogManager.GetList("SELECT pk,name FROM catalog", null, REVIEW_COUNT, "%");
	}
}
