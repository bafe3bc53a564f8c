package com.lanvovo.dashi.dailyactivity.model;

import java.io.Serializable;

/**
 * The new-year rank shown on a teacher's centre page (UCenterView.showRank). The pages that take it
 * read none of its fields.
 */
public class NewYearRankModel implements Serializable {
}
