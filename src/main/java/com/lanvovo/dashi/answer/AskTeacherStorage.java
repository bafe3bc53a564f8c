/*
 * A storage type that adds nothing of its own; all its behavior is inherited from BaseStorage.
 */
package com.lanvovo.dashi.answer;

import com.talvavan.lingjidashi.base.lib.base.BaseStorage;

public class AskTeacherStorage extends BaseStorage {

}
