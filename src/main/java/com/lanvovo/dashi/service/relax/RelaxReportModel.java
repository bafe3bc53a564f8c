package com.lanvovo.dashi.service.relax;

import java.io.Serializable;

/**
 * An entry of the relax reports list (RelaxMainRepository.fetchReportList, UrlConstants.RELAX_REPORT_LIST).
 * No caller reads its fields yet; it is parsed by Gson as the list's element.
 */
public class RelaxReportModel implements Serializable {
}
