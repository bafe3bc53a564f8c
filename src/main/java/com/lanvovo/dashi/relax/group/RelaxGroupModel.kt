package com.lanvovo.dashi.relax.group

import java.io.Serializable

/**
 * A relax group (RelaxMainRepository.fetchGroup, UrlConstants.RELAX_GROUP). No caller reads its
 * fields yet.
 */
class RelaxGroupModel : Serializable
