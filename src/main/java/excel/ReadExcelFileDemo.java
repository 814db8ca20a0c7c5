/*
 * Reads the first sheet of a binary .xls workbook from a fixed path and prints its numeric and
 * string cells row by row, tab-separated. Each cell goes through a formula evaluator first, so a
 * formula cell prints as its computed value.
 */
package excel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;

public class ReadExcelFileDemo {
	
	public static void main(String[] args) throws IOException {
		FileInputStream fis = new FileInputStream(new File("C:\\demo\\student.xls"));
		HSSFWorkbook hssfWorkbook = new HSSFWorkbook(fis);
		HSSFSheet sheet = hssfWorkbook.getSheetAt(0);

		FormulaEvaluator formulaEvaluator = hssfWorkbook.getCreationHelper().createFormulaEvaluator();
		// Iterating rows and cells visits only those stored in the sheet, so absent cells are
		// skipped and do not add empty columns.
		for (Row row : sheet) {
			for (Cell cell : row) {
				// Formulas are replaced in place by their computed result
				switch (formulaEvaluator.evaluateInCell(cell).getCellType()) {
				// Boolean, blank and error cells print nothing.
				case Cell.CELL_TYPE_BOOLEAN:
					break;
				case Cell.CELL_TYPE_NUMERIC:
					System.out.print(cell.getNumericCellValue() + "\t\t");
					break;
				case Cell.CELL_TYPE_STRING:
					System.out.print(cell.getStringCellValue() + "\t\t");
					break;
				case Cell.CELL_TYPE_BLANK:
					break;
				case Cell.CELL_TYPE_ERROR:
					break;

				}
			}
			// One line break per sheet row, even if no cell in it printed anything.
			System.out.println();
		}			
	}

}
