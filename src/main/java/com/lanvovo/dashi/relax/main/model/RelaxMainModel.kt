package com.lanvovo.dashi.relax.main.model

import java.io.Serializable

/**
 * The relax page's clues of the day for an hour (RelaxMainRepository.fetchRelaxMainByHour,
 * UrlConstants.RELAX_MAIN). No caller reads its fields yet.
 */
class RelaxMainModel : Serializable
